/*
 * Serializable pairing of a fitness level answer with the string resource for its title. The fixed
 * SerialName keeps the serialized type name independent of this class's package.
 */
package app.onboarding.fitness

import androidx.annotation.StringRes
import onboarding4.FitnessLevelAnswer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bralerio.onboarding.ui.fitness_level_questions.a.FitnessLevelAnswerModel")
data class FitnessLevelAnswerModel(
    val answer: FitnessLevelAnswer,
    @StringRes val titleRes: Int,
)

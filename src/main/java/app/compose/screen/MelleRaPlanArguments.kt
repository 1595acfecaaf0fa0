/*
 * Serializable navigation arguments for the plan screen, where gender is optional and defaults to
 * null.
 */
package app.compose.screen

import app.gender.Gender
import app.navigation.WorkoutStyle
import kotlinx.serialization.Serializable

@Serializable
data class MelleRaPlanArguments(
    val selectedPlan: WorkoutStyle,
    val showGeneralMaleFlow: Boolean,
    val gender: Gender? = null
)

/*
 * Serializable holder for three strings; SerialName fixes its serialized type name, independent of
 * this package path.
 */
package app.nordero

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bralerio.quizzes.ui.quiz_final.NordeRoArgs")
data class NordeRoArgs(
    val title: String,
    val subTitle: String,
    val quizPlan: String,
)

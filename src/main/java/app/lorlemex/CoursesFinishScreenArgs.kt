/*
 * Carries the finished course's id as a serializable navigation argument.
 */
package app.lorlemex

import kotlinx.serialization.Serializable

@Serializable
data class CoursesFinishScreenArgs(val courseId: Int)

/*
 * Serializable navigation argument that carries only the id of the course to preview.
 */
package app.welbevio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.courses.ui.course_preview.CoursePreviewScreen.CoursePreviewArgs")
data class CoursePreviewArgs(val courseId: Int)

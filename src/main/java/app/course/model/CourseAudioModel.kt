/*
 * Value type with three string fields, code, name and flag, compared structurally.
 */
package app.course.model

data class CourseAudioModel(
    val code: String,
    val name: String,
    val flag: String,
)

/*
 * Data class for one lesson: id, name, preview, video URL, duration and completion flag.
 */
package app.course.model

data class LessonModel(
    val id: Int,
    val name: String,
    val preview: String,
    val videoUrl: String,
    val duration: Int,
    val completed: Boolean,
)

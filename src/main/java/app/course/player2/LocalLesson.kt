/*
 * Pairs a lesson id with its video URL and completion flag.
 */
package app.course.player2

data class LocalLesson(
    val id: Int,
    val videoUrl: String,
    val isCompleted: Boolean,
)

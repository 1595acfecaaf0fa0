/*
 * Marks the lesson at lessonIndex completed if it isn't, enqueueing completion, setting isPaused
 * and flagging its lessons entry, then requests closing the screen.
 */
package app.course.player

import app.course.player2.LocalLesson
import app.course.player2.TryClosePlayerScreen

internal suspend fun VideoPlayerViewModel.markVideoLoadedCoroutine(
    lessonIndex: Int,
    playing: Boolean
) {
    // A null course returns early, skipping the close request.
    val lesson = course?.lessons?.get(lessonIndex) ?: return
    if (!lesson.completed) {
        completeLessonInteractor.enqueueLessonCompletion(args.courseId, lesson.id)
        isPaused = true
        val listIndex = lessons.indexOfFirst { it.id == lesson.id }
        if (listIndex >= 0) {
            val existing = lessons[listIndex]
            lessons[listIndex] = LocalLesson(existing.id, existing.videoUrl, true)
        }

    }

    handleEvent(TryClosePlayerScreen(playing))
}

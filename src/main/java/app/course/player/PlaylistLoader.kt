/*
 * Loads the course lessons, converts them to media sources and launches SeekAfterPrepare with
 * them, passing the playback info captured before loading so the earlier position can be restored.
 */
package app.course.player

import app.course.player2.CourseVideoPlayerState
import app.mvi.StateViewModel.Transaction
import kotlinx.coroutines.CoroutineScope

internal fun VideoPlayerViewModel.PlaylistLoader(
    controller: VideoPlayerViewModel
): (suspend (Transaction, CoroutineScope) -> Unit) = { s, _ ->
    val state = (s.currentState() as CourseVideoPlayerState).exoPlayerState?.playbackInfo()
    val params = controller.getCourseDetailsByIdInteractor.loadCourseDetail(controller.args.courseId)
    val mediaItems = controller.toMediaSources(params.lessons)

    controller.launchAsync(s, SeekAfterPrepare(mediaItems, controller, state))
}

/*
 * Ends playback by stopping the player, when one exists, and then sends a NavigateEvent whose
 * destination navigates to the course finish route with the controller's course id as its
 * arguments.
 */
package app.course.player

import app.course.player2.CourseVideoPlayerState
import app.course.player2.NavigateEvent
import app.course.player.PlayerTransaction as Transaction
import app.navigation.compose.Destination
import app.lorlemex.CourseFinishScreenRoute
import app.lorlemex.CoursesFinishScreenArgs

internal fun VideoPlayerViewModel.SessionStarter(
    controller: VideoPlayerViewModel
): (suspend (Transaction) -> Unit) = { s ->
    (s.currentState() as CourseVideoPlayerState).exoPlayerState?.stop()
    controller.sendEffect(s, NavigateEvent(Destination { CourseFinishScreenRoute.route.navigate(it, CoursesFinishScreenArgs(controller.args.courseId)) }))
}

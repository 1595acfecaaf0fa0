package app.course.player

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent

/**
 * The course player's route: the lesson of [CoursesVideoPlayerArgs] travels as its serialized
 * argument; its screen is PlayerScreen (CoursePlayerScreens.kt).
 */
object CourseVideoPlayerScreen : SerializableRoute<CoursesVideoPlayerArgs>(
    "course_video_player_screen",
    TypedArgType(CoursesVideoPlayerArgs.serializer()),
), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        PlayerScreen(args = decodeArgs(this))
    }
}

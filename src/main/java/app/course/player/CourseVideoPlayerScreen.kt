package app.course.player

import app.navigation.compose.NavRoute.SerializableRoute
import app.navigation.compose.TypedArgType

/**
 * The course player's route: the lesson of [CoursesVideoPlayerArgs] travels as its serialized
 * argument. Its screen (PlayerScreenKt.PlayerScreen) is not in the graph yet.
 */
object CourseVideoPlayerScreen : SerializableRoute<CoursesVideoPlayerArgs>(
    "course_video_player_screen",
    TypedArgType(CoursesVideoPlayerArgs.serializer()),
)

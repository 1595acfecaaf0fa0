package app.course.player

import kotlinx.serialization.Serializable

/** The course player's argument: which lesson of which course it plays. */
@Serializable
data class CoursesVideoPlayerArgs(val courseId: Int, val lessonId: Int)

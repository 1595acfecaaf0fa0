package courses

import G8.b_2

/**
 * completed is per lesson, and nothing here ties it to a course's completed count.
 */
data class LessonApiModel(
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("preview") val preview: String,
    @b_2("video_url") val videoUrl: String,
    @b_2("duration") val duration: Int,
    @b_2("completed") val completed: Boolean,
)

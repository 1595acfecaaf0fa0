package courses

import G8.b_2

/**
 * No range is enforced, so completedLessonsNumber may exceed lessonsNumber, and either may be
 * zero.
 */
data class AvailableCourseApiModel(
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("duration") val duration: Int,
    @b_2("preview") val preview: String,
    @b_2("lessons_number") val lessonsNumber: Int,
    @b_2("completed_lessons_number") val completedLessonsNumber: Int,
)

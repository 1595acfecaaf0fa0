package courses

import G8.b_2

/**
 * Both lists are non-null but may be empty. lessonsNumber is kept separately and is never checked
 * against lessons.size.
 */
data class CourseDetailsApiModel(
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("lessons_number") val lessonsNumber: Int,
    @b_2("completed_lessons_number") val completedLessonsNumber: Int,
    @b_2("duration") val duration: Int,
    @b_2("available_languages") val availableLanguages: List<CourseAudioApiModel>,
    @b_2("lessons") val lessons: List<LessonApiModel>,
    @b_2("preview") val preview: String,
    @b_2("description") val description: String,
)

/*
 * Groups a course's counts and duration with lists of CourseAudioModel and LessonModel, plus
 * preview and description strings.
 */
package app.course.model

data class CourseDetailsModel(
    val id: Int,
    val name: String,
    val lessonsNumber: Int,
    val completedLessonsNumber: Int,
    val duration: Int,
    val availableLanguages: List<CourseAudioModel>,
    val lessons: List<LessonModel>,
    val preview: String,
    val description: String,
)

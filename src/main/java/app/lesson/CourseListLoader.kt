/*
 * Fetches the available courses, passing forceRefresh through to the repository, and maps each one
 * to an AvailableCourseModel, with its name wrapped in UiText and its preview in ImageData; order
 * and count match the repository result.
 */
package app.lesson

import app.course.model.AvailableCourseModel
import app.navigation2.ImageData
import app.ui.strings.UiText
import course.CourseRepository

class CourseListLoader(
    private val repository: CourseRepository
) {

    suspend fun loadCourses(forceRefresh: Boolean): List<AvailableCourseModel> {
        return repository.fetchAvailableCourses(forceRefresh).map { data ->
            AvailableCourseModel(
                id = data.id,
                name = UiText.text(data.name),
                duration = data.duration,
                lessonsNumber = data.lessonsNumber,
                completedLessonsNumber = data.completedLessonsNumber,
                preview = ImageData(data.preview)
            )
        }
    }
}

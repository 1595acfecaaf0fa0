package course

import app.api.CourseApi
import app.lesson.request.CompleteLessonRequest
import courses.AvailableCourseApiModel
import courses.CourseDetailsApiModel

/**
 * Courses from the courses API: the available list (kept until a forced refresh), a course's
 * details, and lesson completion.
 */
class CourseRepository(
    private val api: CourseApi,
) {

    @Volatile
    private var cachedCourses: List<AvailableCourseApiModel>? = null

    suspend fun fetchAvailableCourses(forceRefresh: Boolean): List<AvailableCourseApiModel> {
        if (!forceRefresh) {
            cachedCourses?.let { return it }
        }
        val courses = api.getCourses()
        cachedCourses = courses
        return courses
    }

    suspend fun fetchCourseDetails(id: Int): CourseDetailsApiModel = api.getCourseDetails(id)

    suspend fun completeLesson(courseId: Int, lessonId: Int) {
        api.completeLesson(CompleteLessonRequest(courseId, lessonId))
        // Completed counts changed, so the next list load goes to the server.
        cachedCourses = null
    }

    /** Forgets the kept course list, so the next list load goes to the server. */
    fun clearCache() {
        cachedCourses = null
    }

    /** Forgets all this repository holds (its kept course list), as a data cleanup step does. */
    fun clear() = clearCache()
}

/*
 * Fetches one course's details from the repository and copies them into UI-layer models: each
 * available language becomes a CourseAudioModel and each lesson a LessonModel. Both lists then go
 * into the returned CourseDetailsModel together with the course's own fields.
 */
package app.lesson

import app.course.model.CourseAudioModel
import app.course.model.CourseDetailsModel
import app.course.model.LessonModel
import course.CourseRepository

class CourseDetailLoader(
    private val repository: CourseRepository
) {

    /**
     * Nothing here catches errors, so any exception thrown by the fetch reaches the caller
     * unchanged.
     */
    suspend fun loadCourseDetail(id: Int): CourseDetailsModel {
        val courseDetails = repository.fetchCourseDetails(id)
        // The map calls keep the repository's order for languages and lessons, so the UI lists
        // them in that order.
        val audioModels = courseDetails.availableLanguages.map { item ->
            CourseAudioModel(
                code = item.code,
                name = item.name,
                flag = item.flag
            )
        }
        val lessons = courseDetails.lessons.map { lesson ->
            LessonModel(
                id = lesson.id,
                name = lesson.name,
                preview = lesson.preview,
                videoUrl = lesson.videoUrl,
                duration = lesson.duration,
                completed = lesson.completed
            )
        }
        return CourseDetailsModel(
            id = courseDetails.id,
            name = courseDetails.name,
            lessonsNumber = courseDetails.lessonsNumber,
            completedLessonsNumber = courseDetails.completedLessonsNumber,
            duration = courseDetails.duration,
            availableLanguages = audioModels,
            lessons = lessons,
            preview = courseDetails.preview,
            description = courseDetails.description
        )
    }
}

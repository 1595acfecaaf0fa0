/*
 * Loads the stored lessons from the course repository and converts each one through
 * CourseFinishMapper using the mapList helper.
 */
package app.guides2

import app.course.repository.CourseRepository
import app.dradezo.CourseFinishMapper
import app.ui6.mapList
import javax.inject.Inject

class GuideListLoader @Inject constructor(
    private val guidesRepository: CourseRepository,
    private val mapper: CourseFinishMapper
) {
    suspend fun loadGuides() = mapper.mapList(guidesRepository.loadLessons())
}

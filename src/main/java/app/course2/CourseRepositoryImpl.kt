/*
 * Implements DataOwner and holds one course list loader and one course detail loader.
 */
package app.course2

import app.lesson.CourseDetailLoader
import app.lesson.CourseListLoader

class CourseRepositoryImpl(
    private val getAvailableCoursesInteractor: CourseListLoader,
    private val getCourseDetailsByIdInteractor: CourseDetailLoader
) : DataOwner

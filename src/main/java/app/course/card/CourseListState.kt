/*
 * Sealed course-list state: Filled carries the card models to show, and Empty is its other case.
 */
package app.course.card

sealed class CourseListState {
    data class Filled(val courses: List<CourseCardModel>) : CourseListState()
}

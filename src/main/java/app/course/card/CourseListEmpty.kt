/*
 * The course list state with no courses: a singleton case of the sealed CourseListState.
 */
package app.course.card

data object Empty : CourseListState()

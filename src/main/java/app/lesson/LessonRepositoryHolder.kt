/*
 * Wraps a CourseRepository and exposes it as a public property.
 */
package app.lesson

import course.CourseRepository

class LessonRepositoryHolder(
    val repository: CourseRepository
)

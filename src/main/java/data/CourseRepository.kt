package data

/** The courses' repository under the name the cleanup step (app.sync.RepositoryCallWrapper) gives it. */
typealias CourseRepository = course.CourseRepository

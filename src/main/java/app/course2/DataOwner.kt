package app.course2

/** The courses' data source as the app sees it (CourseRepositoryImpl): the course list and a course's details. */
interface DataOwner

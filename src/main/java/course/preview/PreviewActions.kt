package course.preview

/** The preview's first load of the course (sent when the screen starts). */
data object LoadCourse : ScreenAction

/** Retry after a failed load: the state starts over from the default, then the course loads again. */
data object ReloadCourse : ScreenAction

/** The toolbar's back button. */
data object BackClick : ScreenAction

/** The Continue button: plays the next lesson of the course. */
data object ContinueClick : ScreenAction

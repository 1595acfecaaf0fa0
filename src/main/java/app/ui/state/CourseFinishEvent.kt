package app.ui.state

import app.mvi.StateEvent

/**
 * Events of the course-finish screen.
 */
sealed interface CourseFinishEvent : StateEvent

/** The finish button was tapped. */
data object ShowEvent : CourseFinishEvent

/** The screen was closed. */
data object ClickEvent : CourseFinishEvent

/** The screen opened and loads the finished course. */
data object LoadEvent : CourseFinishEvent

/** The user rated the course. */
data class RatingEvent(val rating: Int) : CourseFinishEvent

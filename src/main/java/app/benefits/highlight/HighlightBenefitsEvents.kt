package app.benefits.highlight

/** The screen's events and effects under the names its view model (app.ui.handler.WorkoutCompleteViewModel) uses. */
typealias HighlightBenefitsEvent = HighlightEvent
typealias HighlightBenefitsEffect = HighlightAction
typealias HighlightBenefitsDestination = app.ui.handler.HighlightBenefitsScreen

/** The first load of the title and the moods, sent by the view model itself when it is built. */
object LoadingState : HighlightEvent

/** The screen has opened. */
object ScreenLoad : HighlightEvent

/** Retry after a failed load. */
object RetryClick : HighlightEvent

/** The screen's close: on to the keep-going screen without a feeling. */
object CloseClick : HighlightEvent

/** Continue with the chosen moods. */
object ContinueClick : HighlightEvent

package app.series.state

/** What the series preview screen asks of its view model (SeriesPreviewViewModel.onAction). */
sealed class SeriesPreviewAction {
    /** Debug menu: marks the next [count] workouts of the joined series completed. */
    data class DebugCompleteWorkouts(val count: Int) : SeriesPreviewAction()
}

/** Join the series (the Join button, or at start when opened with auto-join). */
data object JoinSeriesAction : SeriesPreviewAction()

/** Start the joined series over. */
data object RestartSeriesAction : SeriesPreviewAction()

/** Leave the joined series. */
data object QuitSeriesAction : SeriesPreviewAction()

/** Load the series and its workouts (at start, and Retry). */
data object LoadSeriesAction : SeriesPreviewAction()

/** The screen is shown: logs its load event once the series is in. */
data object ScreenShownAction : SeriesPreviewAction()

/** The Start button: opens the series' current workout. */
data object TrackInteractionAction : SeriesPreviewAction()

/** The workout opened from the preview came back: its pending pair is dropped. */
data object ResetPendingStateAction : SeriesPreviewAction()

/** The toolbar's extra (more) button: shows the extra actions. */
data object ExtraClickAction : SeriesPreviewAction()

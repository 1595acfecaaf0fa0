package rentetix

/** The keep-going screen's loading of its blocks, sent by RenteTixViewModel itself when it is built. */
object LoadInitialDataAction : ClickEvent

/** The screen's finish button. */
object OnFinishClick : ClickEvent

/** The screen's close button. */
object OnCloseClick : ClickEvent

/** "Do not show again": the screen is skipped after later workouts. */
object OnDismissHintClick : ClickEvent

/** Retry of the builder block after a failed load. */
object OnRetryClick : ClickEvent

/** The system back. */
object OnBackClick : ClickEvent

/** A popular series' preview; the series is joined on the preview. */
data class OnSeriesPreviewClick(val seriesId: Int) : ClickEvent

/** A popular series' card. */
data class OnSeriesClick(val seriesId: Int) : ClickEvent

/** A series chosen to fill the series block with its next workout. */
data class OnActivityClick(val activityId: Int) : ClickEvent

package app.ui.status2

/**
 * Placeholder with no series, so its seriesIdOrNull is always null.
 */
data object Empty : SeriesCard()

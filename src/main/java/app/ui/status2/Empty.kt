package app.ui.status2

/**
 * Placeholder with no series, so its seriesIdOrNull is always null.
 */
data object Empty : SeriesCard()

/** [Empty] under the name callers use for an empty card slot. */
typealias EmptyCard = Empty

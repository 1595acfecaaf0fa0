package series.api

import G8.b_2

/**
 * Holds a single non-null SeriesHistoryApiModel under data, not a list.
 */
data class SeriesHistoryResultApiModel(
    @b_2("data")
    val data: SeriesHistoryApiModel
)

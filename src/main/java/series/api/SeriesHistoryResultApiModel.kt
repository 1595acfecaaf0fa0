/*
 * Gson wrapper whose "data" key holds one SeriesHistoryApiModel object, not a list.
 */
package series.api

import com.google.gson.annotations.SerializedName as b_2

data class SeriesHistoryResultApiModel(
    @b_2("data")
    val data: SeriesHistoryApiModel
)

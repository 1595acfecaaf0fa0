/*
 * Gson model whose data list links each series_id to its workout ids, which are read as Long while
 * series ids are Int.
 */
package series.api

import com.google.gson.annotations.SerializedName as b_2

data class SeriesWorkoutsApiModel(
    @b_2("data")
    val data: List<SeriesWorkoutsEntry>
) {
    data class SeriesWorkoutsEntry(
        @b_2("series_id")
        val seriesId: Int,

        @b_2("workouts")
        val workouts: List<Long>
    )
}

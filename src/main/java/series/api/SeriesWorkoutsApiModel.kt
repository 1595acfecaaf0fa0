package series.api

import com.google.gson.annotations.SerializedName as b_2

data class SeriesWorkoutsApiModel(
    @b_2("data")
    val data: List<Data>
) {
    /**
     * workouts holds Long values, while seriesId is an Int.
     */
    data class Data(
        @b_2("series_id")
        val seriesId: Int,

        @b_2("workouts")
        val workouts: List<Long>
    )
}

/*
 * Gson model whose data list holds entries with series_id, user_series_id and a Long
 * current_workout_id; series_id and user_series_id are separate fields.
 */
package series.api

import com.google.gson.annotations.SerializedName as b_2

data class UserSeriesDataApiModel(
    @b_2("data")
    val data: List<UserSeries>
) {
    data class UserSeries(
        @b_2("series_id")
        val seriesId: Int,

        @b_2("current_workout_id")
        val currentWorkoutId: Long,

        @b_2("user_series_id")
        val userSeriesId: Int
    )
}

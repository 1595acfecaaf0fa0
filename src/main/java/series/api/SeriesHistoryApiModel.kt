/*
 * Gson model of one history record: an ID, completion and join dates kept as unparsed strings, and
 * integer totals for calories, duration and exercises.
 */
package series.api

import com.google.gson.annotations.SerializedName

data class SeriesHistoryApiModel(
    @SerializedName(
        "id"
    )
    val id: Int,

    @SerializedName(
        "completion_date"
    )
    val completionDate: String,

    @SerializedName(
        "join_date"
    )
    val joinDate: String,

    @SerializedName(
        "total_series_calories"
    )
    val totalSeriesCalories: Int,

    @SerializedName("total_series_duration")
    val totalSeriesDuration: Int,

    @SerializedName("total_series_exercises")
    val totalSeriesExercises: Int
)

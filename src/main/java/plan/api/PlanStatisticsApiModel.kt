package plan.api

import com.google.gson.annotations.SerializedName

/** The plan's totals (GET user/plan/statistics): days with a workout done, their seconds and kcal. */
data class PlanStatisticsApiModel(
    @SerializedName("data")
    val data: Data,
) {
    data class Data(
        @SerializedName("workouts_count")
        val workoutsCount: Int,
        @SerializedName("duration")
        val durationSeconds: Float,
        @SerializedName("calories")
        val caloriesCount: Int,
    )
}

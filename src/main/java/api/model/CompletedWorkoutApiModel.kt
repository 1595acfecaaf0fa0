/*
 * Holds one completed workout as parsed by Gson from snake_case JSON keys; activity_name and
 * activity_state may be null.
 */
package api.model

import com.google.gson.annotations.SerializedName as b_2

data class CompletedWorkoutApiModel(
    @b_2("activity_type") val activityType: String,
    @b_2("activity_name") val activityName: String?,
    @b_2("activity_state") val activityStat: Int?,
    @b_2("time") val time: Float,
    @b_2("calories") val calories: Float,
    @b_2("completed_time") val completedTime: Double,
)

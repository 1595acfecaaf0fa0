/*
 * Wraps the workouts array of a workout history response for Gson.
 */
package api.model

import com.google.gson.annotations.SerializedName as b_2

data class WorkoutHistoryResultApiModel(
    @b_2("workouts") val workouts: List<WorkoutHistoryApiModel>
)

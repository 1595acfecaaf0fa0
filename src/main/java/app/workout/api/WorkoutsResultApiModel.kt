/*
 * Gson unwraps a workouts response whose data array holds WorkoutApiModel entries.
 */
package app.workout.api

import com.google.gson.annotations.SerializedName

data class WorkoutsResultApiModel(
    @SerializedName("data")
    val data: List<WorkoutApiModel>
)

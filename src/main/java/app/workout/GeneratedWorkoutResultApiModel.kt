/*
 * Gson wrapper whose JSON "data" object holds the workout.
 */
package app.workout

import app.workout.api.WorkoutApiModel
import com.google.gson.annotations.SerializedName

data class GeneratedWorkoutResultApiModel(
    @SerializedName("data")
    val data: WorkoutApiModel
)

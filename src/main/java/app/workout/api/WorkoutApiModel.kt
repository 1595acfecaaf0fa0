/*
 * Gson maps one workout object, its totals and its blocks, from JSON.
 */
package app.workout.api

import com.google.gson.annotations.SerializedName

/**
 * The JSON key duration fills durationSeconds as a Float, and workoutId is nullable.
 */
data class WorkoutApiModel(
    @SerializedName("workout_id")
    val workoutId: Long?,
    @SerializedName("duration")
    val durationSeconds: Float,
    @SerializedName("calories")
    val calories: Double,
    @SerializedName("exercise_count")
    val exerciseCount: Int,
    @SerializedName("blocks")
    val blocks: List<BlockApiModel>
)

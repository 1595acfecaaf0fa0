/*
 * Gson request body that reports a finished plan workout, with each property mapped to a
 * snake_case JSON key.
 */
package plan.request

data class CompletePlanWorkoutRequest(
    @field:com.google.gson.annotations.SerializedName("fact_duration") val factDuration: Int,
    @field:com.google.gson.annotations.SerializedName("fact_kcal") val factKcal: Int,
    @field:com.google.gson.annotations.SerializedName("exercises_count") val exercisesCount: Int,
    @field:com.google.gson.annotations.SerializedName("yoga_type") val yogaType: String,
    @field:com.google.gson.annotations.SerializedName("workout_type") val workoutType: String,
    @field:com.google.gson.annotations.SerializedName("day_number") val dayNumber: Int,
    @field:com.google.gson.annotations.SerializedName("workout_id") val workoutId: Long?
)

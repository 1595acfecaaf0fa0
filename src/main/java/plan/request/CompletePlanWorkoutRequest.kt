package plan.request

/**
 * All fields are required except workoutId, which may be null.
 */
data class CompletePlanWorkoutRequest(
    @field:G8.b_2("fact_duration") val factDuration: Int,
    @field:G8.b_2("fact_kcal") val factKcal: Int,
    @field:G8.b_2("exercises_count") val exercisesCount: Int,
    @field:G8.b_2("yoga_type") val yogaType: String,
    @field:G8.b_2("workout_type") val workoutType: String,
    @field:G8.b_2("day_number") val dayNumber: Int,
    @field:G8.b_2("workout_id") val workoutId: Long?
)

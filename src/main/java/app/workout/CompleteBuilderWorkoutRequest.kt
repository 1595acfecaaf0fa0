package app.workout

/**
 * yogaType and state may be null; the other four fields must always be supplied.
 */
data class CompleteBuilderWorkoutRequest(
    @G8.b_2("workout_duration")
    val duration: Int,
    @G8.b_2("exercises_count")
    val count: Int,
    @G8.b_2("workout_calories")
    val calories: Int,
    @G8.b_2("source")
    val source: String,
    @G8.b_2("yoga_type")
    val yogaType: String?,
    @G8.b_2("state")
    val state: Int?
)

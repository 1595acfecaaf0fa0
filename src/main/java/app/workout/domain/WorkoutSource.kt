package app.workout.domain

/** What a workout belongs to; [key] is the value passed in routes and analytics. */
enum class WorkoutSource(val key: String) {
    PLAN("plan"),
    SERIES("series"),
    WORKOUT_BUILDER("workout_builder"),
}

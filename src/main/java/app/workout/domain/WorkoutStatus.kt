package app.workout.domain

/**
 * Whether the user has finished a workout of a series.
 */
enum class WorkoutStatus {
    FINISHED,
    NOT_FINISHED,
}

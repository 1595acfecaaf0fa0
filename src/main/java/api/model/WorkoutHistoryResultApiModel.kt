package api.model

import G8.b_2

/**
 * The workouts list is never null, though it may be empty.
 */
data class WorkoutHistoryResultApiModel(
    @b_2("workouts") val workouts: List<WorkoutHistoryApiModel>
)

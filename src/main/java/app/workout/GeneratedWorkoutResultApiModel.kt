package app.workout

import app.workout.api.WorkoutApiModel

/**
 * The workout is non-null, so every result holds exactly one workout.
 */
data class GeneratedWorkoutResultApiModel(
    @G8.b_2("data")
    val data: WorkoutApiModel
)

package app.workoutprovider.api

import app.workout.domain.Workout

/** Loads the workout a player screen opens with. */
interface WorkoutProvider {
    suspend fun loadWorkout(): Workout
}

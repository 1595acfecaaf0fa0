package app.workoutprovider.api

import app.workout.domain.Workout
import java.time.Duration

/** Loads the workout a player screen opens with. */
interface WorkoutProvider {
    suspend fun loadWorkout(): Workout

    // complete3: the first commit's providers (app.workout.complete) also complete the loaded workout and return where
    // to go next (a Destination); the player's own providers complete nothing (null).
    suspend fun completeWorkout(experiencedDuration: Duration): Any? = null
}

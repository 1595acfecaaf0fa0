package app.workoutprovider

import app.workout.domain.Workout
import app.workout.domain.WorkoutSource
import app.workouts3.GetWorkoutsUseCase
import app.workoutprovider.api.WorkoutProvider

/** A workout the workout builder generated. */
class GeneratedWorkoutProvider(
    val source: WorkoutSource,
    val workoutId: Long,
    private val getCacheWorkout: GetWorkoutsUseCase,
) : WorkoutProvider {
    override suspend fun loadWorkout(): Workout = getCacheWorkout.loadWorkouts(workoutId)
}

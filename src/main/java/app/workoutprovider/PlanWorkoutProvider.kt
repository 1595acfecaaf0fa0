package app.workoutprovider

import app.workout.domain.Workout
import app.workout.domain.WorkoutSource
import app.workouts3.GetWorkoutsUseCase
import app.workoutprovider.api.WorkoutProvider

/** The workout of a personal-plan day. */
class PlanWorkoutProvider(
    val dayNumber: Int,
    val workoutId: Long,
    val source: WorkoutSource,
    private val getCacheWorkout: GetWorkoutsUseCase,
) : WorkoutProvider {
    override suspend fun loadWorkout(): Workout = getCacheWorkout.loadWorkouts(workoutId)
}

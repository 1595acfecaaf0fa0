package app.workoutprovider

import app.workout.domain.Workout
import app.workout.domain.WorkoutSource
import app.workouts3.GetWorkoutsUseCase
import app.workoutprovider.api.WorkoutProvider

/** A workout of a series (challenge). */
class ChallengeWorkoutProvider(
    val source: WorkoutSource,
    val seriesId: Int,
    val workoutId: Long,
    private val getCacheWorkout: GetWorkoutsUseCase,
) : WorkoutProvider {
    override suspend fun loadWorkout(): Workout = getCacheWorkout.loadWorkouts(workoutId)
}

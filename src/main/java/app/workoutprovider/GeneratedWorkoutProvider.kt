package app.workoutprovider

import app.workout.domain.Workout
import app.workout.domain.WorkoutSource
import app.workout2.GeneratedWorkoutFetcher
import app.workoutprovider.api.WorkoutProvider

/** The workout the workout builder generated last (its cache; the workout has no server id: -1). */
class GeneratedWorkoutProvider(
    val source: WorkoutSource,
    val workoutId: Long,
    private val generatedWorkoutRepository: GeneratedWorkoutFetcher,
) : WorkoutProvider {
    override suspend fun loadWorkout(): Workout = generatedWorkoutRepository.fetchGeneratedWorkout()
}

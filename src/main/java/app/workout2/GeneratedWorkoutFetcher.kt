/*
 * Loads the repository's cached workout and maps it into a domain Workout, throwing
 * IllegalStateException when nothing is cached.
 */
package app.workout2

import app.workout.domain.Workout
import app.workout.mapper.WorkoutMapper
import reminder.actions.ZenlaToRepository

class GeneratedWorkoutFetcher(
    private val repository: ZenlaToRepository,
    private val workoutMapper: WorkoutMapper,
) {
    suspend fun fetchGeneratedWorkout(): Workout {
        val csv = repository.loadCachedWorkout()
            ?: error("generated workout not found")

        return workoutMapper.map(WorkoutMapper.MappedWorkoutResult(csv))
    }
}

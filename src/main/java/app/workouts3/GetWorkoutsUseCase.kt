/*
 * Fetches one workout by id and returns its mapped form.
 */
package app.workouts3

import app.workout.mapper.WorkoutMapper
import app.workouts.WorkoutRepository

class GetWorkoutsUseCase(
    private val workoutsRepository: WorkoutRepository,
    private val workoutMapper: WorkoutMapper,
) {
    /**
     * Wraps the id as a one-element list for ensureWorkouts and maps the first result; an empty
     * result makes first() throw.
     */
    suspend fun loadWorkouts(workoutId: Long) =
        listOf(workoutId)
            .let { workoutsRepository.ensureWorkouts(it) }
            .first()
            .let { workout -> workoutMapper.map(WorkoutMapper.MappedWorkoutResult(workout)) }
}

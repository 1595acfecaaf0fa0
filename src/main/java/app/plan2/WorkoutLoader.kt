/*
 * Loads one workout through the repository's cache, fetching the general workout from the API only
 * when the cache does not have it, then maps it to the domain model.
 */
package app.plan2

import app.plan.WorkoutPlanSync
import app.workout.api.WorkoutApiModel
import app.workout.mapper.WorkoutMapper
import app.workout.domain.Workout

class WorkoutLoader(
    private val repository: WorkoutPlanSync,
    private val workoutMapper: WorkoutMapper
) {

    suspend fun loadWorkout(planId: Int, workoutId: Long, isRestPlan: Boolean): Workout {
        // A workoutId of -1 means no specific day, so both the cache key and the request use null.
        val dayId = if (workoutId == -1L) null else workoutId
        val workoutCache = repository.workoutCache
        if (isRestPlan) {
            // Drops the cached result so the workout is loaded again
            workoutCache.clear()
        }
        val workout: WorkoutApiModel = workoutCache.getOrLoad(planId, dayId, "general") {
            repository.apiService.getWorkout(dayId, "general", planId)
        }
        return workoutMapper.map(WorkoutMapper.MappedWorkoutResult(workout))
    }
}

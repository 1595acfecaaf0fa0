package app.plan

import app.workout.api.WorkoutApiModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The bodies of the plan's workouts already loaded, by day, workout id and workout type. */
class PlanWorkoutCache {
    private val mutex = Mutex()
    private val workouts = mutableMapOf<Triple<Int, Long?, String>, WorkoutApiModel>()

    /** The cached workout of the key, else what [load] gives, kept for the next time. */
    suspend fun getOrLoad(dayNumber: Int, workoutId: Long?, workoutType: String, load: suspend () -> WorkoutApiModel): WorkoutApiModel =
        mutex.withLock {
            workouts.getOrPut(Triple(dayNumber, workoutId, workoutType)) { load() }
        }

    suspend fun clear() {
        mutex.withLock { workouts.clear() }
    }
}

package app.workouts

import app.workout.api.WorkoutApiModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import workoutapi.OblaNiaApi

/**
 * The workouts the player loads, by id, kept once fetched; and the workouts the user has completed
 * on this device, counted as they complete.
 */
class WorkoutRepository(private val api: OblaNiaApi) {
    private val count = AtomicInteger()

    private val cache = ConcurrentHashMap<Long, WorkoutApiModel>()

    fun incrementCount() {
        count.incrementAndGet()
    }

    fun getCachedCount(): Int = count.get()

    /** Forgets the fetched workouts and the count, so the next user's are fetched afresh (log-out). */
    fun refreshWorkouts() {
        cache.clear()
        count.set(0)
    }

    /**
     * The workouts of [ids], in their order; ids of -1 are skipped, and only the ids missing from
     * the cache are fetched, all in one request whose query is the list's text ("[3, 7]").
     */
    suspend fun ensureWorkouts(ids: List<Long>): List<WorkoutApiModel> {
        val validIds = ids.filter { it != -1L }
        val missingIds = validIds.filter { cache[it] == null }
        if (missingIds.isNotEmpty()) {
            for (workout in api.fetchWorkouts(missingIds.toString()).data) {
                workout.workoutId?.let { cache[it] = workout }
            }
        }
        return validIds.mapNotNull { cache[it] }
    }
}

package app.workouts

import java.util.concurrent.atomic.AtomicInteger

/**
 * Workouts the user has completed on this device, counted as they complete.
 */
class WorkoutRepository {
    private val count = AtomicInteger()

    fun incrementCount() {
        count.incrementAndGet()
    }

    fun getCachedCount(): Int = count.get()
}

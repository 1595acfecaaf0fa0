/*
 * Measures time from startTime to stop, minus paused intervals, and reports it through the
 * optional onStop callback.
 */
package app.timer

import java.time.Duration
import java.time.LocalDateTime

class Stopwatch(val onStop: ((Duration) -> Unit)? = null) {

    var startTime: LocalDateTime? = null
    var pauseTime: LocalDateTime? = null
    var isPaused = false
    var pausedDuration: Duration = Duration.ZERO
    var elapsed: Duration = Duration.ZERO

    @Synchronized
    fun stop() {
        val start = startTime ?: return
        if (isPaused) pausedDuration += Duration.between(pauseTime!!, LocalDateTime.now())
        // Started 10 minutes ago with 3 minutes paused gives an elapsed time of 7 minutes.
        elapsed = Duration.between(start, LocalDateTime.now()) - pausedDuration
        // Clearing startTime makes further stop calls return early until a start time is set
        // again.
        startTime = null
        onStop?.invoke(elapsed)
    }

}

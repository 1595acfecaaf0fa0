package app.timer

import java.time.Duration
import java.time.LocalDateTime

class Stopwatch(val onStop: ((Duration) -> Unit)? = null) {

    var startTime: LocalDateTime? = null
    var resumedAt: LocalDateTime? = null
    var resumed = false
    var accumulated: Duration = Duration.ZERO
    var elapsed: Duration = Duration.ZERO

    @Synchronized
    fun stop() {
        // Returns early when not started or already stopped, so onStop fires at most once per
        // start.
        val start = startTime ?: return
        if (resumed) accumulated += Duration.between(resumedAt!!, LocalDateTime.now())
        // Started 10 minutes ago with 3 minutes accumulated gives an elapsed time of 7 minutes.
        elapsed = Duration.between(start, LocalDateTime.now()) - accumulated
        startTime = null
        onStop?.invoke(elapsed)
    }

}

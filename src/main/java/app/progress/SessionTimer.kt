package app.progress

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The workout session's running time for the player screen: once started it ticks every second
 * in [scope] and [ticks] carries the time so far, until stopped.
 */
class SessionTimer(private val scope: CoroutineScope) {

    val ticker = Ticker()

    val ticks: StateFlow<Duration> get() = ticker.elapsed

    private var job: Job? = null

    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                delay(TICK_MILLIS)
                ticker.advance(TICK_MILLIS)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    /** The counted time. */
    class Ticker {
        private val state = MutableStateFlow(Duration.ZERO)

        val elapsed: StateFlow<Duration> get() = state

        /** Counts again from [from], or from [millis] when no duration is given. */
        fun restart(from: Duration?, millis: Long) {
            state.value = from ?: Duration.ofMillis(millis)
        }

        fun advance(millis: Long) {
            state.value = state.value.plusMillis(millis)
        }
    }

    private companion object {
        const val TICK_MILLIS = 1000L
    }
}

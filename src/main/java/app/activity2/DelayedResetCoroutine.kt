package app.activity2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine body that sets [visibleState] back to `false` after [delayMillis] milliseconds.
 */
class DelayedResetCoroutine(
    private val delayMillis: Int,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Waits for the delay, then resets the visibility state to false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope during the delay skips the reset, so the state stays true.
        delay(delayMillis.toLong())
        visibleState.value = false
    }
}

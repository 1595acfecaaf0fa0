/*
 * Suspends for durationMillis and then sets state to false; cancelling the coroutine during the
 * delay leaves the flag unchanged.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetFlagAfterDelay(
    private val durationMillis: Int,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(durationMillis.toLong())
        state.value = false
    }
}

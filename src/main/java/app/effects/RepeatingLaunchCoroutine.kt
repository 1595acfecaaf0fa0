package app.effects

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Every pointer event cancels the pending action and schedules it again.
suspend fun AwaitPointerEventScope.repeatingLaunchCoroutine(
    coroutineScope: CoroutineScope,
    delayMillis: Long,
    lifecycle: Lifecycle,
    state: MutableState<Function0<*>>
) {
    var job: Job? = null
    while (true) {
        // Cancelling the pending job before relaunching restarts the countdown, so the action
        // fires only after delayMillis without new events.
        job?.cancel(null)
        job = coroutineScope.launch {
            lifecycleResumeCoroutine(delayMillis, lifecycle, state)
        }
        // The loop has no exit condition; it ends only when cancelled or awaitPointerEvent throws.
        awaitPointerEvent()
    }
}

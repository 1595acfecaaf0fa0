package app.effects

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import kotlinx.coroutines.delay

// Waits, then runs the current action once the lifecycle is at least resumed.
suspend fun lifecycleResumeCoroutine(
    delayMillis: Long,
    lifecycle: Lifecycle,
    state: MutableState<Function0<*>>,
) {
    // The delay runs whatever the lifecycle state is; only the invoke waits for resumed.
    delay(delayMillis)
    lifecycle.withResumed {
        // The action is read at run time, so the latest one is used rather than the one present at
        // launch.
        state.value.invoke()
    }
}

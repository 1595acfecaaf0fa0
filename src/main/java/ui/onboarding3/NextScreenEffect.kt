package ui.onboarding3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

/**
 * Syncs both states, then invokes the current [finish] callback
 */
suspend fun NextScreenEffect(
    syncState1: MutableState<Float>,
    syncState2: MutableState<() -> Unit>,
    finish: MutableState<() -> Unit>,
) {
    // coroutineScope returns only after every child started inside it completes.
    coroutineScope {
        syncStates(syncState1, syncState2)
    }

    // The callback is read only after syncing, so a replacement assigned meanwhile runs.
    finish.value()
}

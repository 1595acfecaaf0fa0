package ui.onboarding3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts, as children of this scope, the two-second progress animation of [progress] and the
 * current [onSync] callback; the caller's scope completes once both have.
 */
internal fun CoroutineScope.syncStates(progress: MutableState<Float>, onSync: MutableState<() -> Unit>) {
    launch { ProgressAnimationEffect(progress) }
    launch { onSync.value() }
}

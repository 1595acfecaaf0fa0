package app.navigation.compose

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry

/**
 * Lifecycle callback: when [stackEntry] starts, a result stored under the observer's key is
 * removed from its saved state, decoded and handed to [action].
 */
class OnStartRestore(
    private val stackEntry: NavBackStackEntry,
    private val resultObserver: ResultObserver,
    private val action: (Any?) -> Unit,
) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            val handle = stackEntry.savedStateHandle
            val key = resultObserver.getKey()
            if (handle.contains(key)) {
                action(handle.remove<String>(key)?.let(resultObserver::loadResult))
            }
        }
    }
}

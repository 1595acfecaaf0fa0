/*
 * Streams a string-set preference by emitting the current value, then each value received on a
 * private channel that is added to the shared subscriber list under the scope mutex. The shared
 * change listener is registered if the list is empty on entry, and unregistered once the list
 * empties on exit.
 */
package app.prefs5

import android.content.SharedPreferences
import app.ui7.PrefFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

// Core PrefFlow watch collector (Set-specific version)
internal suspend fun FlowCollector<Set<String>>.watchPrefsSet(
    prefFlow: PrefFlow,
    key: String,
    block: (SharedPreferences) -> Set<String>
) {
    val channel = Channel<Any?>()

    if (prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.registerOnSharedPreferenceChangeListener(prefFlow.listener)
    }

    prefFlow.scope.withLock {
        prefFlow.subscribers.add(PrefFlow.PrefEntry(key, channel, block))
    }

    try {
        emit(block(prefFlow.prefs))
        for (updated in channel) {
            emit(updated as Set<String>)
        }
    } finally {
        prefFlow.scope.withLock {
            // Matching by channel removes only this collector's entry, even when others watch the
            // same key.
            prefFlow.subscribers.removeIf { it.channel == channel }
        }
        if (prefFlow.subscribers.isEmpty()) {
            prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
        }
    }
}

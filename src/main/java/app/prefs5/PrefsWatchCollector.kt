/*
 * Streams a nullable string preference in the same way: it emits the current value, then each
 * value arriving on a per-collector channel held in the shared subscriber list. The change
 * listener is registered only when no subscribers exist, and removed when the last one leaves.
 */
package app.prefs5

import android.content.SharedPreferences
import app.ui7.PrefFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

// Core PrefFlow watch collector
internal suspend fun FlowCollector<String?>.watchPrefs(
    prefFlow: PrefFlow,
    key: String,
    block: (SharedPreferences) -> String?
) {
    // A default Channel has no buffer, so a sender suspends until this loop takes the value.
    val channel = Channel<Any?>()

    if (prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.registerOnSharedPreferenceChangeListener(prefFlow.listener)
    }

    prefFlow.scope.withLock {
        @Suppress("UNCHECKED_CAST")
        prefFlow.subscribers.add(PrefFlow.PrefEntry(key, channel as Channel<Any?>, block))
    }

    try {
        emit(block(prefFlow.prefs))
        // Values pushed through the channel by the change listener are emitted as they are
        for (value in channel) {
            emit(value as String?)
        }
    } finally {
        // This cleanup also runs on cancellation or failure, so the entry does not stay in the
        // list after collection stops.
        prefFlow.scope.withLock {
            prefFlow.subscribers.removeIf { it.channel == channel }
        }
        if (prefFlow.subscribers.isEmpty()) {
            prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
        }
    }
}

/*
 * Feeds a flow collector from shared preferences for one subscriber. The subscriber's key, channel
 * and transform entry is added and later removed under the scope lock. The change listener is
 * registered while the list is empty and unregistered once it empties again.
 */
package app.notification

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import kotlinx.coroutines.flow.FlowCollector

// Emits the current value, then every value pushed to this subscriber's channel,
// and unsubscribes when collection ends or fails.
suspend fun FlowCollector<Any?>.emitPrefValues(prefFlow: PrefFlow, key: String, transform: (SharedPreferences) -> Any?) {
    val channel = Channel<Any?>()
    if (prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.registerOnSharedPreferenceChangeListener(prefFlow.listener)
    }

    prefFlow.scope.lock()
    try {
        prefFlow.subscribers.add(PrefFlow.PrefEntry(key, channel, transform))
    } finally {
        prefFlow.scope.unlock()
    }

    try {
        emit(transform(prefFlow.prefs))
        // Ends only when the channel is closed, and each received value is emitted unchanged.
        for (item in channel) {
            emit(item)
        }
    } catch (t: Throwable) {
        prefFlow.scope.lock()
        try {
            // Cleanup also runs on failure or cancellation, and the throwable is then rethrown so
            // the caller still sees it.
            prefFlow.subscribers.removeIf(ChannelPredicateAlt(channel))
        } finally {
            prefFlow.scope.unlock()
        }
        if (prefFlow.subscribers.isEmpty()) {
            prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
        }
        throw t
    }

    prefFlow.scope.lock()
    try {
        prefFlow.subscribers.removeIf(ChannelPredicate(channel))
    } finally {
        prefFlow.scope.unlock()
    }
    if (prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
    }
}

/*
 * Streams a preference-derived value to one collector. It first emits transform's result on the
 * current preferences, then relays whatever is sent to its own rendezvous channel. Its entry joins
 * the shared subscriber list under the scope lock. The entry is removed again, matched by channel,
 * when the loop ends normally or on any throwable.
 */
package app.notification

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import kotlinx.coroutines.flow.FlowCollector

// Emits the current value, then every value pushed to this subscriber's channel,
// and unsubscribes when collection ends or fails.
suspend fun FlowCollector<Any?>.collectPrefValues(
    prefFlow: PrefFlow,
    key: String,
    transform: (SharedPreferences) -> Any?
) {
    val channel = Channel<Any?>()
    // Only the first subscriber registers the listener; whichever removal leaves the list empty
    // unregisters it.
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
        for (item in channel) {
            emit(item)
        }
    } catch (t: Throwable) {
        prefFlow.scope.lock()
        try {
            // Matches by channel equality, the same test ChannelEntryMatcher applies on the normal
            // path.
            prefFlow.subscribers.removeIf(ChannelEntryMatcher2(channel))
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
        prefFlow.subscribers.removeIf(ChannelEntryMatcher(channel))
    } finally {
        prefFlow.scope.unlock()
    }
    if (prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
    }
}

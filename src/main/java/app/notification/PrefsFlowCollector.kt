/*
 * Turns preference changes into a Boolean flow: the collector adds a PrefEntry with the key, the
 * getter and its own channel to the PrefFlow's shared subscribers list, emits the getter's current
 * result, then forwards channel values. The change listener is attached when the list was empty
 * and detached once it empties again, and every list edit runs between scope.lock and
 * scope.unlock.
 */
package app.notification

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import app.ui7.PrefFlow

// Emits the current value, then every value sent to the registered channel; the entry is removed again when collection ends
suspend fun FlowCollector<Boolean>.collectPrefs(prefFlow: PrefFlow, getter: (SharedPreferences) -> Boolean, key: String) {
    val channel = Channel<Boolean>()

    if(prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.registerOnSharedPreferenceChangeListener(prefFlow.listener)
    }
    prefFlow.scope.lock(null)
    try {
        @Suppress("UNCHECKED_CAST")
        prefFlow.subscribers.add(PrefFlow.PrefEntry(key, channel as Channel<Any?>, getter))
    } finally {
        prefFlow.scope.unlock(null)
    }

    try {
        emit(getter(prefFlow.prefs))
        // The loop ends only when the channel is closed.
        for(boolVal in channel) {
            emit(boolVal)
        }
    } catch(th: Throwable) {
        // Reached on cancellation or a failing emit.
        prefFlow.scope.lock(null)
        try {
            prefFlow.subscribers.removeIf(ChannelEntryMatcher4(channel))
        } finally {
            prefFlow.scope.unlock(null)
        }
        if(prefFlow.subscribers.isEmpty()) {
            prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
        }
        throw th
    }

    prefFlow.scope.lock(null)
    try {
        prefFlow.subscribers.removeIf(ChannelEntryMatcher3(channel))
    } finally {
        prefFlow.scope.unlock(null)
    }
    if(prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
    }
}

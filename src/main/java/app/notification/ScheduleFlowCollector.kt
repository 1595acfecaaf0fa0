/*
 * Same subscription cycle as the Boolean collector, for NotificationScheduleInfo values.
 */
package app.notification

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import app.ui7.PrefFlow

/**
 * Registers a channel with the given PrefFlow, emits the NotificationScheduleInfo read from
 * SharedPreferences and then every value sent to that channel. The entry is removed again
 * when collection ends.
 */
suspend fun FlowCollector<NotificationScheduleInfo>.collectSchedules(prefFlow: PrefFlow, getter: (SharedPreferences) -> NotificationScheduleInfo, key: String) {
    // The default capacity makes this a rendezvous channel, so a sender waits until this collector
    // takes the value.
    val channel = Channel<NotificationScheduleInfo>()

    // The listener is attached only for the first subscriber, so one listener serves every entry.
    if(prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.registerOnSharedPreferenceChangeListener(prefFlow.listener)
    }
    prefFlow.scope.lock(null)
    try {
        // The cast lets entries of any value type share one subscriber list.
        @Suppress("UNCHECKED_CAST")
        prefFlow.subscribers.add(PrefFlow.PrefEntry(key, channel as Channel<Any?>, getter))
    } finally {
        prefFlow.scope.unlock(null)
    }

    try {
        emit(getter(prefFlow.prefs))
        for(schedule in channel) {
            emit(schedule)
        }
    } catch(th: Throwable) {
        // The entry is removed on this path too, and the error is rethrown after cleanup.
        prefFlow.scope.lock(null)
        try {
            prefFlow.subscribers.removeIf(StoredChannelFilter(channel))
        } finally {
            prefFlow.scope.unlock(null)
        }
        if(prefFlow.subscribers.isEmpty()) {
            prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
        }
        throw th
    }

    // The channel was closed, so the loop ended normally and the entry is dropped.
    prefFlow.scope.lock(null)
    try {
        prefFlow.subscribers.removeIf(StoredChannelMatcher(channel))
    } finally {
        prefFlow.scope.unlock(null)
    }
    if(prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
    }
}

/*
 * Turns preference reads into a producer flow: each call makes its own rendezvous channel, adds it
 * with the mapping block to the registry's subscriber list under the registry mutex, emits the
 * block's current result and then relays whatever arrives on that channel. Whether the relay ends
 * by the channel closing or by an exception, the entry is removed by channel identity and the
 * shared listener is dropped once the list is empty.
 */
package app.notification

import android.content.SharedPreferences
import app.ui7.PrefFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the current preference value, then every value delivered to this subscriber's channel
 * until the producer is cancelled. The shared listener is registered only while subscribers exist.
 */
class ScheduleStoreCollector(
    private val registry: PrefFlow,
    private val block: (SharedPreferences) -> Any?,
    private val channelName: String
) : suspend (ProducerScope<Any?>) -> Unit {
    public override suspend fun invoke(scope: ProducerScope<Any?>) {
        val channel: Channel<Any?> = Channel()
        // Only the first subscriber registers the listener, so one listener serves every entry in
        // the list.
        if (registry.subscribers.isEmpty()) {
            registry.prefs.registerOnSharedPreferenceChangeListener(registry.listener)
        }
        val mutex = registry.scope
        mutex.lock(null)
        try {
            registry.subscribers.add(PrefFlow.PrefEntry(channelName, channel, block))
        } finally {
            mutex.unlock(null)
        }
        try {
            scope.send(block(registry.prefs))
            val iterator: ChannelIterator<Any?> = channel.iterator()
            while (iterator.hasNext()) {
                scope.send(iterator.next() as Boolean)
            }
        } catch (e: Throwable) {
            mutex.lock(null)
            try {
                registry.subscribers.removeIf { it.channel == channel }
            } finally {
                mutex.unlock(null)
            }
            if (registry.subscribers.isEmpty()) {
                registry.prefs.unregisterOnSharedPreferenceChangeListener(registry.listener)
            }
            throw e
        }
        mutex.lock(null)
        try {
            registry.subscribers.removeIf { it.channel == channel }
        } finally {
            mutex.unlock(null)
        }
        if (registry.subscribers.isEmpty()) {
            registry.prefs.unregisterOnSharedPreferenceChangeListener(registry.listener)
        }
    }
}

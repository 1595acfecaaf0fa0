/*
 * Predicate for removeIf that selects subscriber entries whose stored channel equals the given
 * one.
 */
package app.notification

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import java.util.function.Predicate

class StoredChannelFilter(private val channelRef: Channel<*>) : Predicate<PrefFlow.PrefEntry> {
    override fun test(entry: PrefFlow.PrefEntry): Boolean {
        return entry.channel == channelRef
    }
}

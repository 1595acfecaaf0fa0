/*
 * Accepts a subscriber entry only when its channel equals the constructor's channel, so removeIf
 * drops that subscriber.
 */
package app.notification

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import java.util.function.Predicate

class ChannelEntryMatcher2(
    private val channel: Channel<*>
) : Predicate<PrefFlow.PrefEntry> {

    override fun test(entry: PrefFlow.PrefEntry): Boolean {
        return entry.channel == channel
    }
}

/*
 * Returns true for exactly the PrefEntry whose channel equals the one held here, else false.
 */
package app.notification

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import java.util.function.Predicate

class ChannelEntryMatcher4(
    private val channel: Channel<*>
) : Predicate<PrefFlow.PrefEntry> {

    override fun test(entry: PrefFlow.PrefEntry): Boolean {
        return entry.channel == channel
    }
}

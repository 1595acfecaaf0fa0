/*
 * Tests a PrefEntry by comparing its channel with the stored channel using ==; true marks that
 * entry.
 */
package app.notification

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import java.util.function.Predicate

class ChannelEntryMatcher3(
    private val channel: Channel<*>
) : Predicate<PrefFlow.PrefEntry> {

    override fun test(entry: PrefFlow.PrefEntry): Boolean {
        return entry.channel == channel
    }
}

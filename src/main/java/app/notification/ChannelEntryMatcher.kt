package app.notification

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import java.util.function.Predicate

// Matches the subscriber entry that owns the given channel.
class ChannelEntryMatcher(
    private val channel: Channel<*>
) : Predicate<PrefFlow.PrefEntry> {

    /**
     * Compares channels, not keys, so other subscribers on the same key are kept.
     */
    override fun test(entry: PrefFlow.PrefEntry): Boolean {
        return entry.channel == channel
    }
}

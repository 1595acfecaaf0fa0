package app.notification

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import java.util.function.Predicate

/**
 * Matches an entry whose channel equals the given one, whatever its element type.
 */
class StoredChannelMatcher(private val channel: Channel<*>) : Predicate<PrefFlow.PrefEntry> {
    // Return true when the stored channel equals the target channel
    override fun test(entry: PrefFlow.PrefEntry): Boolean {
        return entry.channel == channel
    }
}

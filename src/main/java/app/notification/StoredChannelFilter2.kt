/*
 * Tests whether a PrefFlow subscriber entry holds the channel given at construction, comparing the
 * two with equals.
 */
package app.notification

import app.ui7.PrefFlow
import kotlinx.coroutines.channels.Channel
import java.util.function.Predicate

class StoredChannelFilter2(channel: Channel<*>) : Predicate<PrefFlow.PrefEntry> {
    private val channel: Channel<*>

    init {
        this.channel = channel
    }

    public override fun test(it: PrefFlow.PrefEntry): Boolean {
        return it.channel == channel
    }
}

/*
 * Matches a PrefFlow.PrefEntry only when its channel equals the one passed in at construction
 * time.
 */
package app.notification

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import java.util.function.Predicate

class StoredChannelPredicate(private val channel: Channel<*>) : Predicate<PrefFlow.PrefEntry> {
    override fun test(t: PrefFlow.PrefEntry): Boolean {
        return t.channel == channel
    }
}

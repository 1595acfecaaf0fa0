/*
 * Tests whether a PrefEntry belongs to the given channel by equality, returning true only on a
 * match.
 */
package app.notification

import app.ui7.PrefFlow
import kotlinx.coroutines.channels.Channel

class ChannelPredicate( val channel: Channel<*>): java.util.function.Predicate<PrefFlow.PrefEntry>{
    override fun test(channel2: PrefFlow.PrefEntry): Boolean = when {
	    channel2.channel==this.channel -> true
           else -> false
}
}

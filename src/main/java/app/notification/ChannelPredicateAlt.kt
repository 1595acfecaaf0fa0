/*
 * Does the same channel-equality test on a PrefEntry as ChannelPredicate, written as one
 * expression.
 */
package app.notification

import app.ui7.PrefFlow
import kotlinx.coroutines.channels.Channel

class ChannelPredicateAlt( val channel: Channel<*>): java.util.function.Predicate<PrefFlow.PrefEntry>{
    override fun test(channel2:PrefFlow.PrefEntry):Boolean =channel2.channel==channel
}

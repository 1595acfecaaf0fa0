/*
 * Predicate that is true for a PrefFlow entry registered with exactly the channel it was given.
 */
package app.prefs5

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow

class ItemKeyMatcherAlt(
    private val channelDefaults: Channel<*>
): Function1<PrefFlow.PrefEntry, Boolean> {
    override fun invoke(prefEntry: PrefFlow.PrefEntry): Boolean {
        return prefEntry.channel == this.channelDefaults
    }
}

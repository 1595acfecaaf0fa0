/*
 * Predicate that matches a PrefFlow entry whose channel is the channel it was given.
 */
package app.prefs5

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow

class ItemKeyMatcher(
    private val prefChannel: Channel<*>
): Function1<PrefFlow.PrefEntry, Boolean> {
    override fun invoke(prefEntry: PrefFlow.PrefEntry): Boolean {
        return prefEntry.channel == this.prefChannel
    }
}

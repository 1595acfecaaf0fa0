package app.prefs5

import Qj.n_2
import app.ui7.PrefFlow

class ItemKeyMatcher(
    private val prefChannel: n_2
): Function1<PrefFlow.PrefEntry, Boolean> {
    /**
     * Returns true only when the entry's channel equals prefChannel.
     */
    override fun invoke(prefEntry: PrefFlow.PrefEntry): Boolean {
        return prefEntry.channel == this.prefChannel
    }
}

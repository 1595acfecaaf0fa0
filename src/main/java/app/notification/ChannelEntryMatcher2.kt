package app.notification

import app.coroutines.state.ChannelDefaults
import app.ui7.PrefFlow
import java.util.function.Predicate

class ChannelEntryMatcher2(
    private val channel: ChannelDefaults
) : Predicate<PrefFlow.PrefEntry> {

    /**
     * Same channel test as ChannelEntryMatcher; keys are ignored.
     */
    override fun test(entry: PrefFlow.PrefEntry): Boolean {
        return entry.channel == channel
    }
}

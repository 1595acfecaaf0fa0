/*
 * Predicate over PrefFlow.PrefEntry that is true when the entry's channel equals targetChannel,
 * suited to removeIf.
 */
package app.notification

import kotlinx.coroutines.channels.Channel
import app.ui7.PrefFlow
import java.util.function.Predicate

class StoredChannelSelector(private val targetChannel: Channel<*>) : Predicate<PrefFlow.PrefEntry> {
    override fun test(entry: PrefFlow.PrefEntry): Boolean {
        return entry.channel == targetChannel
    }
}

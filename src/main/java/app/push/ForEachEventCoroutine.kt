package app.push

import app.coroutines.state.ChannelImpl

// Runs every suspend action received from the channel, one after another.
private suspend fun ChannelImpl.runQueuedActions(): Unit {
    // Returns only once the channel closes. An action that throws ends the loop, and the remaining
    // actions are skipped.
    for (action in this.channel) {
        @Suppress("UNCHECKED_CAST")
        (action as suspend () -> Unit)()
    }
}

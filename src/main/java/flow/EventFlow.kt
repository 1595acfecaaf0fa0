package flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-shot events: each value [send] puts in is delivered once, to one collector, and waits in the
 * buffer while nobody collects.
 */
class EventFlow<T> private constructor(private val channel: Channel<T>) : Flow<T> by channel.receiveAsFlow() {

    constructor() : this(Channel(Channel.BUFFERED))

    suspend fun send(value: T) {
        channel.send(value)
    }
}

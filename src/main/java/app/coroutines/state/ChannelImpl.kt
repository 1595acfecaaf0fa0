package app.coroutines.state

/** An actor's scope: the coroutine that receives the queued actions from its [channel]. */
typealias ChannelImpl = kotlinx.coroutines.channels.ActorScope<Any?>

package app.deeplink2

import app.navigation.compose.Destination
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The launch sequence of the main screen: the screens it resolves wait in a queue as destinations
 * until the main screen has started ([drainEventQueue]), then go out on [eventFlow] in the order
 * they were queued.
 */
class StartupScreenResolver {

    private val events = MutableSharedFlow<Destination>()
    val eventFlow: SharedFlow<Destination> = events.asSharedFlow()

    private val eventQueue = mutableListOf<Destination>()

    /** Puts [destination] at the end of the queue. */
    fun enqueue(destination: Destination) {
        synchronized(eventQueue) { eventQueue.add(destination) }
    }

    /** Emits every queued destination, oldest first, and empties the queue. */
    suspend fun drainEventQueue() {
        val items = synchronized(eventQueue) {
            val queued = eventQueue.toList()
            eventQueue.clear()
            queued
        }
        for (item in items) {
            events.emit(item)
        }
    }
}

package reteno

import app.event.Event

/** Rewrites an event before the Reteno client sends it; null keeps the event as it was. */
interface EventMapper {
    suspend fun map(event: Event): Event?
}

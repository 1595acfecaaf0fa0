package app.events

import app.mvi.Event

/** Takes a screen's events: the view model that handles them. */
fun interface EventHandler {
    fun sendEvent(event: Event)
}

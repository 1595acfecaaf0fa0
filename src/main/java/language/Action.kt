package language

import app.mvi.Event

/** Events of the language screen. */
interface Action : Event

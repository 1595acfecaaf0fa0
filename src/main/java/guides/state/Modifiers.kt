package guides.state

import app.mvi.Event

/** Events of the guides screen. */
internal interface Modifiers : Event

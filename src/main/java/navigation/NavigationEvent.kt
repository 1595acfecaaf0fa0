package navigation

import app.mvi.StateEvent

/** Events of the bottom navigation host. */
interface NavigationEvent : StateEvent

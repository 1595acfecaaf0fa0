package app.mellera

import app.mvi.StateEvent

/** Events of the plan description screen. */
interface MelleRaEvent : StateEvent

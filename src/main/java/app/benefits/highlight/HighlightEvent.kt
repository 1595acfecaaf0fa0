package app.benefits.highlight

import app.mvi.StateEvent

/**
 * Events of the highlight-benefits screen (the mood picker after a workout).
 */
interface HighlightEvent : StateEvent

package tech.torravel.fitapps_arch.mvi

/**
 * h2122: the screens import the event marker under the arch module's own package; it is the one
 * [app.mvi.Event] that [app.mvi.StateViewModel] handles (handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V).
 */
typealias Event = app.mvi.Event

/*
 * A no-argument callback that sends ClickEvent to the dispatcher when index is 0, and ShowEvent
 * for every other index.
 */
package app.planui

import app.ui.state.ClickEvent
import app.ui.state.ShowEvent
import app.guides3.CallbackDispatcher

/**
 * Implementing Function0 lets an instance be passed directly as an onClick handler.
 */
class OnNewEventAction(
    private val onNewEvent: CallbackDispatcher,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {

        // index selects which event is sent
        when (index) {
            0 -> onNewEvent(ClickEvent)
            else -> onNewEvent(ShowEvent)
        }
    }
}

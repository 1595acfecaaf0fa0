package share

import app.ui.ScreenEvent
import fenvarix.ZoneActionAdapter

class NewEventLambda(
    private val onNewEvent: ZoneActionAdapter,
    private val kind: Int
) : () -> Unit {
    /**
     * kind 0 sends New; every other value sends FilterChanged.
     */
    override fun invoke() {
        if (kind == 0) {
            onNewEvent(ScreenEvent.New)
        } else {
            onNewEvent(ScreenEvent.FilterChanged)
        }
    }
}

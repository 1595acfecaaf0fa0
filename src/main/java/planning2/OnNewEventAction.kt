/*
 * Turns a button click into a planning event: index 0 sends OnCloseClick, 1 sends
 * OpenSettingsClick and any other index sends OnSetReminderClick to onNewEvent.
 */
package planning2

import app.dates.BrideLixPlanningEvent
import app.dates.OnCloseClick
import app.dates.OnSetReminderClick
import app.dates.OpenSettingsClick

class OnNewEventAction(
    private val onNewEvent: (BrideLixPlanningEvent) -> Unit,
    private val index: Int
) : () -> Unit {
    override operator fun invoke() {
        this.onNewEvent(when (index) {
            0 -> OnCloseClick
            1 -> OpenSettingsClick
            else -> OnSetReminderClick
        })
    }
}

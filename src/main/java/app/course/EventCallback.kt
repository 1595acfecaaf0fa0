/*
 * Wraps a no-argument callback around the rationale event callback: kind 0 forwards Close, while
 * kind 1 and every other kind forward GoToSettings.
 */
package app.course

import app.navigation4.Close
import app.navigation4.GoToSettings
import app.navigation4.NotificationsRationaleEvent
import app.ui.ReferenceCallback

class EventCallback(
    private val onNewEvent: ReferenceCallback,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onNewEvent.invoke(Close as NotificationsRationaleEvent)
            1 -> onNewEvent.invoke(GoToSettings as NotificationsRationaleEvent)
            else -> onNewEvent.invoke(GoToSettings as NotificationsRationaleEvent)
        }
    }
}

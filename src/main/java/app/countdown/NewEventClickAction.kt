/*
 * A no-argument click callback that sends OnResendClick to the event handler whenever it is
 * invoked.
 */
package app.countdown

import app.events.EventHandler
import otp.OnResendClick

class NewEventClickAction(
    private val onNewEvent: EventHandler,
    private val newEvent: Int
) : () -> Unit {
    override fun invoke() {
        when (newEvent) {
            0 -> onNewEvent.sendEvent(OnResendClick)
            else -> onNewEvent.sendEvent(OnResendClick)
        }
    }
}

package app.countdown

import profile.ProfileFieldUpdater
import otp.OnResendClick

class NewEventClickAction(
    private val onNewEvent: ProfileFieldUpdater,
    private val newEvent: Int
) : () -> Unit {
    override fun invoke() {
        // Both branches send OnResendClick, so newEvent does not change the result.
        when (newEvent) {
            0 -> onNewEvent(OnResendClick)
            else -> onNewEvent(OnResendClick)
        }
    }
}

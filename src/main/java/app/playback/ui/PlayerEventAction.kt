/*
 * A click handler that turns a boolean into one event for the dispatcher, with kind choosing the
 * event. Kind 1 sends ChangeControlsVisibility with active inverted; every other kind sends
 * OnPlayerAction with PAUSE when active and RESUME otherwise.
 */
package app.playback.ui

import app.course.player2.ChangeControlsVisibility
import app.course.player2.OnPlayerAction
import app.course.player2.PlaybackControl
import app.guides3.CallbackDispatcher

class PlayerEventAction(
    private val active: Boolean,
    private val onNewEvent: CallbackDispatcher,
    private val kind: Int
) : () -> Unit {

    /**
     * Fixes kind to 1, the visibility toggle.
     */
    constructor(onNewEvent: CallbackDispatcher, active: Boolean) : this(active, onNewEvent, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val control = if (active) PlaybackControl.PAUSE else PlaybackControl.RESUME
                onNewEvent.invoke(OnPlayerAction(control))
            }

            1 -> {
                onNewEvent.invoke(ChangeControlsVisibility(!active))
            }

            else -> {
                val control = if (active) PlaybackControl.PAUSE else PlaybackControl.RESUME
                onNewEvent.invoke(OnPlayerAction(control))
            }
        }
    }
}

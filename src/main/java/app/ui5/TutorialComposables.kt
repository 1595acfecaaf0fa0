package app.ui5

import app.ui.InterruptDialogEvent
import app.workout.player.PlayerEvent2

/**
 * The player's interrupt overlay buttons (AnimatedAlphaContent's InterruptOverlay branch): each kind
 * sends the screen's callbacks the interrupt dialog click of one button.
 */
class TutorialComposables(private val callbacks: (PlayerEvent2) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> callbacks(PlayerEvent2.OnInterruptDialogClick(InterruptDialogEvent.Resume))
            16 -> callbacks(PlayerEvent2.OnInterruptDialogClick(InterruptDialogEvent.Quit))
            else -> callbacks(PlayerEvent2.OnInterruptDialogClick(InterruptDialogEvent.Complete))
        }
    }
}

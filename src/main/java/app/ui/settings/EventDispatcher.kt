/*
 * Zero-argument callback that sends PrimaryActionClicked through onNewEvent when kind is 0, and
 * SecondaryActionClicked for any other kind.
 */
package app.ui.settings

import app.ui.ReferenceCallback
import quiz.PrimaryActionClicked
import quiz.SecondaryActionClicked

class EventDispatcher(
    val onNewEvent: ReferenceCallback,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onNewEvent(PrimaryActionClicked)
            else -> onNewEvent(SecondaryActionClicked)
        }
    }
}

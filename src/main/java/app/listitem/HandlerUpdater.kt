package app.listitem

import androidx.compose.runtime.State
import onboarding.ui.UiStateAction

class HandlerUpdater(
    val owner: OnBoardingBackHandlerState,
    val enabled: Boolean,
    val currentHandler: State<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        // Disabling clears the handler, so no stale back action remains on the owner.
        owner.handler = if (enabled) {
            UiStateAction(15, currentHandler)
        } else {
            null
        }
    }
}

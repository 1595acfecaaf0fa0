/*
 * Installs or clears the back action on an OnBoardingBackHandlerState when an effect keyed on
 * enabled runs it. The action receives the remembered State itself, not a snapshot of the handler.
 */
package app.listitem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import onboarding.ui.UiStateAction

class HandlerUpdater(
    val owner: OnBoardingBackHandlerState,
    val enabled: Boolean,
    val currentHandler: State<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        owner.handler = if (enabled) {
            // rememberUpdatedState's State is a MutableState; action 15 calls the handler it holds.
            @Suppress("UNCHECKED_CAST")
            UiStateAction(15, currentHandler as MutableState<Any?>)
        } else {
            // When disabled, the owner holds no back action at all.
            null
        }
    }
}

/*
 * One-off setup side effects; ShowToast carries the message text and an error flag.
 */
package account.setup

import app.mvi.StateEffect
import app.ui.strings.UiText

sealed class SetupEffect : StateEffect {
    data class ShowToast(
        val message: UiText,
        val isError: Boolean
    ) : SetupEffect()
}

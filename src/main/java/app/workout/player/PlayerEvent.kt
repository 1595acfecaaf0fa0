/*
 * Sealed set of one-off player effects: navigation, an error message, or a toast with a success
 * flag. NavigateTo is a plain class, so it compares by identity.
 */
package app.workout.player

import app.mvi.StateEffect
import app.navigation.compose.Destination
import app.ui.strings.UiText

sealed class PlayerEvent : StateEffect {

    class NavigateTo(val destination: Destination) : PlayerEvent()

    data class OnError(val error: UiText) : PlayerEvent()

    data class ShowToast(
        val message: UiText,
        val success: Boolean
    ) : PlayerEvent()
}

/*
 * Sealed effect types; NavigateTo is a plain class, compared by identity, unlike ShowErrorToast.
 */
package otp

import app.mvi.StateEffect
import app.navigation.compose.Destination

sealed class OtpEffect : StateEffect {
    class NavigateTo(
        val destination: Destination,
    ) : OtpEffect()

    data class ShowErrorToast(
        val errorMessageResId: Int,
    ) : OtpEffect()
}

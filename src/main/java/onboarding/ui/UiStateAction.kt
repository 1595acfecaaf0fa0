/*
 * Packs many small UI callbacks into one invokable object. The actionId picks a branch that writes
 * a fixed value into the shared MutableState, flips or reads it, or derives a result from it.
 * Callers must pair each id with a state of the type its branch casts to, or invoke throws
 * ClassCastException.
 */
package onboarding.ui

import androidx.compose.runtime.MutableState
import app.navigation2.NavTab
import app.ui.bodypart.SensationType
import onboarding4.OnBoardingUser
import onboarding7.OnboardingScreenDestination

// Shared callback for several UI states; actionId selects what it does with the captured state.
class UiStateAction(val actionId: Int, val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? = when (actionId) {
        0 -> { state.value = false }
        1 -> { state.value = true }
        2 -> { state.value = SensationType.Sensitive }
        3 -> { state.value = SensationType.Duration }
        // Returns true only when a destination exists, its step allows going back, it is not the
        // first screen (index 0) and it is not a payment screen. A null destination gives false.
        4 -> {
            val x = state.value as OnboardingScreenDestination?
            x?.let {
                val data = it.data
                data.screen.canGoBack && it.index != 0 && !data.isPayment
            } ?: false
        }
        5 -> { state.value = false }
        6 -> { state.value = true }
        7 -> { state.value = false }
        8 -> { state.value = true }
        9 -> { state.value = 1 }
        10 -> { state.value = null }
        11 -> { state.value = null }
        12 -> { state.value = 2 }
        13 -> { state.value = NavTab.ZenlaTo }
        14 -> { state.value = NavTab.Home }
        15 -> {
            (state.value as Function0<Any?>).invoke()
            Unit
        }
        16 -> { state.value = null }
        17 -> { state.value = null }
        18 -> { state.value = !(state.value as Boolean) }
        19 -> { state.value = false }
        20 -> state.value == null
        21 -> state.value != null
        22 -> { state.value = "" }
        23 -> (state.value as OnBoardingUser).targetWeight != null
        24 -> (state.value as OnBoardingUser).weight != null
        else -> (state.value as OnBoardingUser).bmi()
    }
}

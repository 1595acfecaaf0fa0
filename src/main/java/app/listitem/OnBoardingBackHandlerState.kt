package app.listitem

import analytics.AnalyticsManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import onboarding.ui.UiStateAction
import app.ui6.RememberedEffectWithKey
import onboarding6.OnboardingViewModel

class OnBoardingBackHandlerState(
    val analyticsManager: AnalyticsManager,
    val onBoardingViewModel: OnboardingViewModel,
) {
    /**
     * Null while no back handler is enabled; set by HandlerUpdater.
     */
    var handler: UiStateAction? = null
    val state: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    public fun installBackHandler(enabled: Boolean, handler: () -> Unit) {
        // The installed action reads this state, so it always calls the newest lambda without
        // being reinstalled on every recomposition.
        val currentHandler = rememberUpdatedState(handler)

        // Re-runs whenever `enabled` changes and installs or clears the handler.
        RememberedEffectWithKey(
            enabled,
            remember(this, enabled, currentHandler) {
                HandlerUpdater(
                    owner = this,
                    enabled = enabled,
                    currentHandler = currentHandler,
                )
            },
        )
    }

    /**
     * Read by the continue button in OnBoardingScreenContent on each composition.
     */
    fun setState(enabled: Boolean) {
        state.value = enabled
    }

    /** sensitive: a step's own continue action, run by the continue button instead of onContinue while set. */
    var nextAction: (() -> Any?)? = null

    /** sensitive: while [enabled], the continue button runs [action] (a step inside the screen) instead of continuing. */
    @Composable
    fun NextButton(enabled: Boolean, action: () -> Any?) {
        SideEffect { nextAction = if (enabled) action else null }
    }

    /**
     * The screen came into view: tracked as "ob_<screen>__screen__load" with the flow's test name,
     * as the view model tracks its continue click.
     */
    fun onScreenShown() {
        val screenName = onBoardingViewModel.screenState.value?.screen?.id ?: return
        analyticsManager.trackEvent("ob_" + screenName + "__screen__load", mapOf("ab_test_name" to onBoardingViewModel.flow.flowName))
    }
}

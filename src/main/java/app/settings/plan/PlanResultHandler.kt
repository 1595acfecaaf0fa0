/*
 * Turns plan update side effects into analytics, navigation and snackbars. A PlanUpdateResult
 * without an exception logs a success event with the plan now in settingsState. It also leaves the
 * home tab key on the home back stack entry and shows a success snackbar. With an exception, it
 * passes the error to errorHandler when one is set and shows an error. UnexpectedNetworkError
 * shows a no-connection message, and NavigateToHome pops back to the home route.
 */
package app.settings.plan

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.R
import analytics.AnalyticsTracker
import app.ui6.track as dispatch
import app.analytics.plan.PlanUpdateSuccessEvent
import app.common.errorHandler
import app.navigation.BackHandler
import app.navigation2.NavTab as HomeTab
import app.ui6.backstackResultKey as resultKey
import app.settings.plan.state.NavigateToHome
import app.plan5.ObmeTiaState
import app.settings.plan.state.PlanUpdateResult
import app.settings.plan.state.PlanUpdateSideEffect
import app.settings.plan.state.exception
import app.ui.strings.ResourceString
import app.plan5.UnexpectedNetworkError
import app.ui.snackbar.SnackbarController
import app.ui.strings.UiText

internal class PlanResultHandler(
    private val analyticsManager: AnalyticsTracker,
    private val navController: NavController,
    private val onboardingBackHandler: BackHandler,
    private val snackbarManager: SnackbarController,
    private val settingsState: MutableState<ObmeTiaState>,
) {

    suspend operator fun invoke(effect: PlanUpdateSideEffect) {
        // Any other effect matches no branch and is ignored.
        when {
            effect is PlanUpdateResult -> {
                val error = effect.exception
                if (error == null) {
                    // The event reads settingsState at dispatch time, so the state must already
                    // hold the new plan.
                    analyticsManager.dispatch(
                        PlanUpdateSuccessEvent(
                            newPlan = settingsState.value.planType,
                        )
                    )

                    val routeName = onboardingBackHandler.homeRoute()
                    // getBackStackEntry throws IllegalArgumentException when the home route is not
                    // on the back stack.
                    val targetEntry = navController.getBackStackEntry(routeName)

                    val tabKey = HomeTab.Home.key
                    // The key sits in the home entry's saved state for that screen to read once it
                    // is current again.
                    targetEntry.savedStateHandle[resultKey("target_home_tab_key")] = tabKey

                    snackbarManager.showSuccess(
                        ResourceString(R.string.personal_plan_settings_plan_success)
                    )
                } else {
                    errorHandler?.invoke(error)
                    snackbarManager.showError(
                        ResourceString(R.string.personal_plan_settings_plan_error)
                    )
                }
            }
            effect is UnexpectedNetworkError -> {
                snackbarManager.showError(
                    ResourceString(R.string.personal_plan_settings_plan_no_connection_error)
                )
            }
            effect == NavigateToHome -> {
                // Passing false keeps the home entry itself and pops only the entries above it.
                navController.popBackStack(
                    onboardingBackHandler.homeRoute(),
                    false,
                )
            }
        }
    }
}

/*
 * Turns plan side effects into navigation calls and snackbar messages. handle suspends, so it must
 * be called from a coroutine.
 */
package app.plan.ui

import app.R
import app.common.ErrorReporter
import app.navigation.Navigator
import app.plan5.NavigateEvent
import app.plan.state.PlanSideEffect
import app.plan5.PlanUpdated
import app.plan5.UnexpectedNetworkError
import app.ui.snackbar.SnackbarMessenger
import app.ui.strings.ResourceString

class UiEventHandler(private val navigator: Navigator, private val messenger: SnackbarMessenger) {
    suspend fun handle(effect: PlanSideEffect) {
        when (effect) {
            is NavigateEvent -> effect.destination.navigate(navigator)
            is UnexpectedNetworkError -> messenger.showError(ResourceString(R.string.error_network))
            is PlanUpdated -> {
                // A null throwable marks a successful update. Otherwise the error goes to the
                // global reporter, if one is set, before the error message is shown.
                val throwable = effect.throwable
                if (throwable == null) {
                    messenger.showSuccess(ResourceString(R.string.plan_message_success))
                } else {
                    ErrorReporter.handler?.invoke(throwable)
                    messenger.showError(ResourceString(R.string.plan_message_error))
                }
            }
            // Done leaves the current screen by popping the back stack.
            PlanSideEffect.Done -> navigator.popBackStack()
        }
    }
}

/*
 * Holds the login screen state and turns LoginEvents into state changes, analytics calls and
 * one-off effects. It extends StateViewModel, starting from EmailState.DEFAULT. Its handlers run
 * as Transaction extensions, where modify replaces the state and sendEffect emits to the screen.
 * onLoading sets the flag behind the screen's loading indicator. onError maps an AppError's HTTP
 * status to a message resource shown in a snackbar.
 */
package app.login

import analytics.AnalyticsTracker
import app.environment.Environment
import app.environment.EnvironmentImpl
import app.error.AppError
import app.login.domain.SendEmailInteractor
import app.login2.EmailState
import app.login.model.LoginEffect
import app.login2.LoginEvent
import app.login2.Navigate
import app.login2.OnLoginClick
import app.login2.OnNoAccountClick
import app.login2.OnScreenLoad
import app.login2.OpenPolicyUrl
import app.login.model.ShowError
import app.mvi.StateViewModel
import app.network.httpCode
import app.util2.isValidEmail
import kotlinx.coroutines.CoroutineDispatcher

class LoginViewModel(
    private val sendEmailInteractor: SendEmailInteractor,
    private val analyticsTracker: AnalyticsTracker,
    private val environment: Environment,
    dispatcher: CoroutineDispatcher
) : StateViewModel<EmailState, LoginEvent, LoginEffect>(
    EmailState.DEFAULT,
    dispatcher
) {

    companion object {
        // Legal page URLs and the analytics action sent when one of them is opened
        private val legalLinks = mapOf(
            "https://legal.app.example/page/terms-of-use" to "terms_of_user",
            "https://legal.app.example/page/privacy-policy" to "privacy_policy"
        )
    }

    /**
     * Worked example: a cause whose httpCode is 400 selects the second resource. Any value other
     * than 204 or 400 falls through to the generic message.
     */
    override fun Transaction.onError(appError: AppError) {
        val messageRes = when (appError.cause.httpCode()) {
            204 -> 2131886549
            400 -> 2131886548
            else -> 2131886570
        }
        sendEffect(ShowError(messageRes))
    }

    override fun Transaction.onLoading(
        isLoading: Boolean,
    ) {

        modify { copy(loading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        // Rebinding event to a local val lets the is branches smart-cast it to the concrete event
        // type.
        when (val event = event) {
            OnScreenLoad -> {
                analyticsTracker.trackEvent(event = "ob_login__screen__load")
            }

            OnLoginClick ->
                launchInTransaction(showLoading = true) {
                    analyticsTracker.trackEvent(event = "ob_login__continue__click")
                    val email = state.email.trim()
                    if (!email.isValidEmail()) {
                        modify { copy(emailError = true) }
                        return@launchInTransaction
                    }
                    sendEmailInteractor.send(email)
                    sendEffect(Navigate(LoginSentScreen.createRoute(email)))
                }

            OnNoAccountClick -> {
                analyticsTracker.trackEventWithPairs(
                    event = "ob_login__action__click",
                    "action" to "i_dont_have_an_account",
                )

                launchInTransaction(showLoading = true) {
                    val destination = (environment as EnvironmentImpl).getOnboardingStatus()
                    sendEffect(Navigate(destination))
                }
            }

            is LoginEvent.OnEmailChange -> {
                val email = event.email
                // Editing the email clears the error, so the message disappears while the user is
                // correcting the address.
                modify { copy(email = email, emailError = false) }
            }

            is LoginEvent.OnPolicyClick -> {
                val link = event.link
                // Links are matched by substring, so a legal link with extra query text still maps
                // to its analytics action, and the first match wins. A link that matches nothing
                // is still opened, just without being tracked.
                legalLinks.entries.firstOrNull { link.contains(it.key) }?.let { matchedEntry ->
                    analyticsTracker.trackEventWithPairs(
                        event = "ob_login__action__click",
                        "action" to matchedEntry.value,
                    )
                }
                sendEffect(OpenPolicyUrl(link))
            }
        }
    }
}

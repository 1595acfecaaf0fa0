/*
 * Maps rationale-screen events to analytics calls and effects in a state view model. Start checks
 * notification permission and, if notifications are already on, returns true to the caller so the
 * rationale is skipped. Back pops the stack with no result. Close returns false. GoToSettings asks
 * for the system settings page. The only state change is the loading flag, which RationaleContent
 * reads to swap the skip label for a spinner.
 */
package app.course

import analytics.AnalyticsTracker
import androidx.core.app.NotificationManagerCompat as NotificationManagerWrapper
import app.navigation.compose.Destination
import app.mvi.StateViewModel
import app.navigation4.Back
import app.navigation4.Close
import app.navigation4.GoToSettings
import app.navigation4.Load
import app.navigation4.Navigate
import app.navigation4.NotificationsRationaleEffect
import app.navigation4.NotificationsRationaleEvent
import app.navigation4.NotificationsRationaleState
import app.navigation4.OpenSettings
import app.navigation4.Start
import kotlinx.coroutines.CoroutineDispatcher

class NotificationsRationaleViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val notificationManager: NotificationManagerWrapper,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<NotificationsRationaleState, NotificationsRationaleEvent, NotificationsRationaleEffect>(
    initialState = NotificationsRationaleState.DEFAULT,
    dispatcher = dispatcher
) {

    override fun Transaction.handleEvent() {
        when (event) {
            Start -> {
                // notifications are already enabled, so the rationale is not needed
                if (notificationManager.areNotificationsEnabled()) {
                    // If notifications are off, no effect is sent and the screen stays shown.
                    sendEffect(
                        Navigate(ROUTE)
                    )
                }
            }

            Load -> {
                // Load only records the screen view and sends no effect.
                analyticsTracker.trackEvent("update_your_settings__screen__load")
            }

            Back -> {
                trackClick("back")
                sendEffect(
                    Navigate(COURSE)
                )
            }

            GoToSettings -> {
                trackClick("go_to_settings")
                sendEffect(
                    OpenSettings
                )
            }

            Close -> {
                trackClick("close")
                sendEffect(
                    Navigate(CLOSE)
                )
            }
        }
    }

    override fun Transaction.onLoading(state: Boolean) {
        // Copies the state with the new loading flag and keeps every other field.
        modify { copy(loading = state) }
    }

    /**
     * Every click shares one analytics event name and is told apart by the action pair, such as
     * "back", "go_to_settings" or "close".
     */
    fun trackClick(action: String) {
        analyticsTracker.trackEventWithPairs(
            "update_your_settings__action__click",
            "action" to action
        )
    }

    companion object {
        /** Notifications are on: back to the caller with true (app.ui.NavigationAction kind 8). */
        private val ROUTE = Destination { NotificationsRationaleScreen.setResult(it, true, true) }

        /** Back: leaves the screen without a result (app.ui.NavigationAction kind 9). */
        private val COURSE = Destination { it.popBackStack() }

        /** Closed: back to the caller with false (app.ui.NavigationAction kind 10). */
        private val CLOSE = Destination { NotificationsRationaleScreen.setResult(it, false, true) }
    }
}

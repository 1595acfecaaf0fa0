/*
 * Holds the reminder screen's state, starting from Loading. It turns each UiAction into analytics
 * calls, storage calls and one-off UiEvents that BrideLixNotificationEffect carries out. Close
 * saves reminderDate through the timestamp store and then pops back. SetReminder saves it through
 * the last-seen interactor, but only when notifications are granted. GoToSettings asks for the
 * system settings screen. onLoading copies the loading flag into state, and onError turns any
 * AppError into the generic oops toast.
 */
package app.reminder3

import analytics.AnalyticsTracker
import app.R
import app.activity.ConsentChecker as NotificationChecks
import app.activity.ConsentStore as NotificationManagerHelper
import app.error.AppError
import app.events2.BrideLixNotificationSettingsState
import app.events2.NavigateToDestination
import app.events2.OpenNotificationSettings
import app.events2.ShowErrorToast
import app.events2.ShowSuccessToast
import app.events2.UiAction
import app.events2.UiEvent
import app.mvi.StateViewModel
import app.environment.AppEnvironment as Environment
import app.navigation.compose.Destination
import app.ui.strings.UiText
import app.ui.strings.fromResource
import app.user2.LastSeenInteractor
import kotlinx.coroutines.CoroutineDispatcher
import preferences.TimestampStore
import java.time.LocalDateTime

class BrideLixReminderViewModel(
    private val reminderDate: LocalDateTime,
    private val analyticsTracker: AnalyticsTracker,
    private val notificationManager: NotificationManagerHelper,
    private val saveBrideLixReminderDateInteractor: TimestampStore,
    private val setBrideLixReminderInteractor: LastSeenInteractor,
    private val environment: Environment,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<BrideLixNotificationSettingsState, UiAction, UiEvent>(
    initialState = BrideLixNotificationSettingsState.Loading,
    dispatcher = dispatcher,
) {

    override fun Transaction.handleEvent() {
        when (event) {
            // Track the Notification Settings screen load
            UiAction.ScreenLoaded -> {
                analyticsTracker.trackEvent("update_your_settings__screen__load")
            }

            // Navigate Up and Back
            UiAction.Back -> {
                trackClick("back")
                // Back pops the back stack without saving anything, unlike Close.
                sendEffect(NavigateToDestination(Destination { navController -> navController.popBackStack() }))
            }

            // Close the notification Settings screen
            UiAction.Close -> {
                trackClick("close")
                launchInTransaction(showLoading = true) {
                    // reminderDate is saved before any effect is sent, so if saving fails, neither
                    // the toast nor the pop-back is sent from this block.
                    saveBrideLixReminderDateInteractor.saveTimestamp(reminderDate, true)

                    // The confirmation text goes out as a ShowErrorToast, so the effect shows it
                    // through SnackbarController.showError.
                    sendEffect(
                        ShowErrorToast(
                            UiText.fromResource(R.string.TamilFeast_okay)
                        )
                    )
                    sendEffect(NavigateToDestination(Destination { navController -> navController.popBackStack() }))
                }
            }

            // Open the notification Settings screen
            UiAction.GoToSettings -> {
                trackClick("go_to_settings")
                sendEffect(OpenNotificationSettings)
            }

            // This runs each time the lifecycle observer reaches onCreate. Loading is shown while
            // the check runs.
            UiAction.SetReminder -> launchInTransaction(showLoading = true) {
                // Check if notifications are enabled
                if (NotificationChecks.isGranted(
                        notificationManager.source
                    )
                ) {
                    setBrideLixReminderInteractor.saveLastSeen(reminderDate)
                    sendEffect(ShowSuccessToast())

                    sendEffect(NavigateToDestination(Destination { navController -> navController.popBackStack() }))
                }
            }
        }
    }

    /**
     * Every AppError gets the same generic toast. The loading flag is handled separately through
     * onLoading.
     */
    override fun Transaction.onError(appError: AppError) {
        sendEffect(
            ShowErrorToast(
                UiText.fromResource(R.string.TamilFeast_oops)
            )
        )
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        // Only the loading field changes; the rest of the state is copied as it is.
        modify { copy(loading = isLoading) }
    }

    // Track click events for the analytics
    private fun trackClick(action: String) {
        // Every click event carries one pair, such as action to back, spread into the vararg
        // parameter.
        analyticsTracker.trackEventWithPairs(
            "update_your_settings__action__click",
            *arrayOf("action" to action)
        )
    }

}

package app.reminder3

import analytics.AnalyticsTracker
import app.activity.NotificationChecks
import app.activity.NotificationManagerHelper
import app.errors.AppError
import app.events2.BrideLixNotificationSettingsState
import app.events2.UiAction
import app.events2.UiEvent
import app.mvi.StateViewModel
import app.nav.Environment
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
                sendEffect(UiEvent.NavigateToDestination { navController -> navController.popBackStack() })
            }

            // Close the notification Settings screen
            UiAction.Close -> {
                trackClick("close")
                // The timestamp is saved before leaving. If saveTimestamp throws, the toast and
                // pop in this block are not reached.
                launchInTransaction(showLoading = true) {
                    saveBrideLixReminderDateInteractor.saveTimestamp(reminderDate, true)

                    sendEffect(
                        UiEvent.ShowErrorToast(
                            UiText.fromResource(R.string.TamilFeast_okay)
                        )
                    )
                    sendEffect(UiEvent.NavigateToDestination { navController -> navController.popBackStack() })
                }
            }

            // Open the notification Settings screen
            UiAction.GoToSettings -> {
                trackClick("go_to_settings")
                sendEffect(UiEvent.OpenNotificationSettings)
            }

            // The reminder is set and the screen popped only when notifications are enabled.
            // Otherwise the screen stays open so the user can open settings.
            UiAction.SetReminder -> launchInTransaction(showLoading = true) {
                // Check if notifications are enabled
                if (NotificationChecks.isNotificationsEnabled(
                        notificationManager.settings
                    )
                ) {
                    setBrideLixReminderInteractor(reminderDate)
                    sendEffect(UiEvent.ShowSuccessToast())

                    sendEffect(UiEvent.NavigateToDestination { navController -> navController.popBackStack() })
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
            UiEvent.ShowErrorToast(
                UiText.fromResource(R.string.TamilFeast_oops)
            )
        )
    }

    /**
     * Only the loading flag changes; copy keeps every other field of the state.
     */
    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { copy(loading = isLoading) }
    }

    // Track click events for the analytics
    private fun trackClick(action: String) {
        analyticsTracker.trackEventWithParams(
            "update_your_settings__action__click",
            params = arrayOf("action" to action)
        )
    }

}

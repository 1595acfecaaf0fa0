package planning2

import analytics.AnalyticsTracker
import androidx.core.app.NotificationManagerCompat
import app.consent2.NavDestinationAction
import app.consent2.OpenScreenAction
import app.debug.settings.ValueHandler
import app.dates.DayEntry
import app.dates.DayOffset
import app.dates.BrideLixPlanningEffect
import app.dates.BrideLixPlanningEvent
import app.dates.BrideLixPlanningState
import app.dates.Init
import app.dates.NavigateToDestination
import app.dates.OnBackClick
import app.dates.OnChangeTimeClick
import app.dates.OnCloseClick
import app.dates.OnDayClick
import app.dates.OnSetReminderClick
import app.dates.OpenSettingsClick
import app.dates.ScreenLoad
import app.dates.ShowErrorToast
import app.dates.ShowSuccessToast
import app.mvi.StateViewModel
import app.nav.Environment2
import plan.settings.ScreenActions
import app.ui.NavAction
import app.ui.strings.UiText
import app.user2.LastSeenInteractor
import errors.ErrorState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * ViewModel for the First Workout Planning screen.
 *
 * Manages state, handles day/time selection and schedules the first
 * workout reminder when notifications are enabled.
 *
 * @param analyticsTracker Analytics tracking for user actions
 * @param setBrideLixReminderInteractor Handles reminder scheduling
 * @param notificationManager Used to check whether notifications are enabled
 * @param dispatcher Coroutine dispatcher for async operations
 */
class BrideLixPlanningViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val setBrideLixReminderInteractor: LastSeenInteractor,
    private val notificationManager: NotificationManagerCompat,
    private val environment: Environment2,
    dispatcher: CoroutineDispatcher
) : StateViewModel<BrideLixPlanningState, BrideLixPlanningEvent, BrideLixPlanningEffect>(
    initialState = BrideLixPlanningState.INITIAL,
    dispatcher = dispatcher
  ) {

    init {
      // Runs on construction, so the day list and default time are loaded without the screen
      // having to send Init.
      handleEvent(Init)
    }

    companion object {
        const val RELOAD_INITIAL_ACCESSIBILITY_CHECK_VALUE = 0
    }

    /**
     * Mirrors the base class loading flag into state so the UI can render it.
     */
    override fun Transaction.onLoading(
        isLoading: Boolean
    ) {
        modify {
            copy(
                isLoading = isLoading
            )
        }
    }

    override fun Transaction.handleEvent() {
        when (val event = event) {
            Init -> {
                // The days and default time come from the clock at init and are not recomputed
                // later. For the default time, 14:20 gives 15:20. LocalTime.MAX.hour is 23, so any
                // time from 23:00 on gives 23:59:59.999999999 instead of wrapping past midnight.
                // The third label is formatted as "EEE dd MMM", for example "Fri 07 Mar".
                launchInTransaction(
                    showLoading = true,
                    block = {
                        val today = LocalDate.now()
                        val tomorrow = today.plusDays(1)
                        val afterTomorrow = today.plusDays(2)

                        val availableDays = listOf(
                            DayEntry(
                                day = today,
                                type = DayOffset.TODAY,
                                label = UiText.StringResource(R.string.today)
                            ),
                            DayEntry(
                                day = tomorrow,
                                type = DayOffset.TOMORROW,
                                label = UiText.StringResource(R.string.tomorrow)
                            ),
                            DayEntry(
                                day = afterTomorrow,
                                type = DayOffset.AFTER_TOMORROW,
                                label = UiText.DynamicString(
                                    afterTomorrow.format(
                                        DateTimeFormatter.ofPattern("EEE dd MMM")
                                    )
                                )
                            )
                        )

                        // One hour from now, capped at the end of the day
                        val now = LocalTime.now()
                        val todayTime = if (now.hour < LocalTime.MAX.hour) now.plusHours(1) else LocalTime.MAX

                        modify(ScreenActions(todayTime, 5, availableDays))
                    }
                )
            }

            ScreenLoad -> {
                analyticsTracker.trackEvent("not_ready_to_start__screen__load")
            }

            is OnDayClick -> {
                val selectedDay = event.day

                modify(ValueHandler(selectedDay, 4))
            }

            is OnChangeTimeClick -> {
                val time = event.time
                val oldState = currentState()

                // Only a today selection writes todayTime; other days write bottomSheetTime, so
                // each keeps its own time.
                val newState = if (oldState.selectedDay.type == DayOffset.TODAY) {
                    oldState.copy(todayTime = time)
                } else {
                    oldState.copy(bottomSheetTime = time)
                }

                modify(ValueHandler(newState, 3))
            }

            OnCloseClick -> {
                analyticsTracker.trackEventWithPairs(
                    "not_ready_to_start__action__click",
                    "action" to "close"
                )

                sendEffect(
                    effect = NavigateToDestination(
                      action = NavAction(this@BrideLixPlanningViewModel, 26)
                    )
                )
            }

            OnBackClick -> {
                analyticsTracker.trackEventWithPairs(
                    "not_ready_to_start__action__click",
                    "action" to "back"
                )

                sendEffect(
                    effect = NavigateToDestination(
                      action = NavDestinationAction(29)
                    )
                )
            }

            OpenSettingsClick -> {
                sendEffect(
                  effect = NavigateToDestination(
                    action = OpenScreenAction(this, 1),
                  ),
                 )
              }

            OnSetReminderClick -> {
                // The reminder is set only if the selected day plus active time is strictly after
                // now. For example, today at 10:00 when it is already 11:00 shows the error toast
                // instead.
                launchInTransaction(
                    showLoading = true,
                    block = {

                        val currentState = currentState()

                        val dateTime =
                            LocalDateTime.of(currentState.selectedDay.day, currentState.activeTime())

                        val isTimeAfterNow = dateTime.isAfter(LocalDateTime.now())

                        if (isTimeAfterNow) {
                            setReminder(this)
                        } else {
                            // Loading is cleared here because this branch ends without the
                            // reminder flow.
                            modify { copy(isLoading = false) }
                            sendEffect(
                                ShowErrorToast(
                                    UiText.StringResource(
                                        R.string.invalid_day_time
                                    )
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    override fun Transaction.onError(
        appError: ErrorState
    ) {
        // Every error, whatever its kind, shows the same generic toast.
        sendEffect(
            ShowErrorToast(
                UiText.StringResource(R.string.something_went_wrong)
            )
        )
    }

    /**
     * Sets a workout reminder for the selected date and time.
     *
     * Tracks the click; if notifications are disabled, navigates to the
     * permission flow instead of scheduling the reminder.
     *
     * @param transaction Transaction context for state/effect coordination
     */
    suspend fun setReminder(
        transaction: Transaction
    ) {
        val currentState = transaction.currentState()

        val day = currentState.selectedDay.day.toString()
        val time = state.value.activeTime()

        // "hh" is the 12-hour clock with no AM/PM marker, so 15:30 is logged as "03:30".
        val timeFormatter = DateTimeFormatter.ofPattern("hh:mm")

        analyticsTracker.trackEventWithPairs(
            "not_ready_to_start__set_reminder__click",
            "remind_date" to day,
            "remind_time" to time.format(timeFormatter),
        )

        // The chosen date-time goes with the navigation in place of saving it. The return skips
        // the save, the success toast and the close navigation.
        if (!notificationManager.areNotificationsEnabled()) {
            val newDateTime = LocalDateTime.of(currentState.selectedDay.day, currentState.activeTime())
            transaction.sendEffect(
              NavigateToDestination(
                action = NavAction(newDateTime, 27)
              )
            )
            return
        }

        val newDateTime = LocalDateTime.of(currentState.selectedDay.day, currentState.activeTime())
        // Reached only when notifications are enabled. The order is save, success toast, then
        // navigation.
        setBrideLixReminderInteractor.saveLastSeen(newDateTime)

        transaction.sendEffect(ShowSuccessToast())

        transaction.sendEffect(
            NavigateToDestination(
              action = NavAction(this, 26)
            )
        )
    }
}

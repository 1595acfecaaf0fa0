/*
 * Drives the first-workout planning screen as a state machine. Events go through handleEvent,
 * which changes BrideLixPlanningState with modify and emits one-shot navigation or toast effects
 * with sendEffect. Init builds today, tomorrow and the day after, picks the last of these as the
 * default and sets today's default time. Day and time clicks update the selection. A set-reminder
 * click checks that the chosen moment lies in the future; setReminder then either sends the user
 * to notification settings or saves the date-time and leaves the screen.
 */
package planning2

import analytics.AnalyticsTracker
import androidx.core.app.NotificationManagerCompat
import app.dates.Day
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
import app.navigation.compose.Destination
import app.ui.strings.UiText
import app.user2.LastSeenInteractor
import app.error.AppError as ErrorState
import app.R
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

    /**
     * Sends Init as soon as the ViewModel is created, so the day list and today's default time are
     * filled in without the screen asking for them.
     */
    init {
      handleEvent(Init)
    }

    companion object {
        const val RELOAD_INITIAL_ACCESSIBILITY_CHECK_VALUE = 0
    }

    /**
     * Copies the loading flag reported to this hook into state.loading, which is the only field it
     * changes.
     */
    override fun Transaction.onLoading(
        isLoading: Boolean
    ) {
        modify {
            copy(
                loading = isLoading
            )
        }
    }

    /**
     * Branches on the current event; any event type without a branch here does nothing.
     */
    override fun Transaction.handleEvent() {
        when (val event = event) {
            Init -> {
                // Offers today, tomorrow and the day after, and only the third gets a formatted
                // weekday-day-month label; that third day is the default selection. todayTime is
                // one hour from now while the hour is below 23, so 14:20 gives 15:20 and 22:30
                // gives 23:30. From 23:00 on it is LocalTime.MAX, 23:59:59.999999999, so the time
                // never wraps past midnight.
                launchInTransaction(
                    showLoading = true,
                    block = {
                        val today = LocalDate.now()
                        val tomorrow = today.plusDays(1)
                        val afterTomorrow = today.plusDays(2)

                        val availableDays = listOf(
                            Day(
                                day = today,
                                dayType = DayOffset.TODAY,
                                dayTitle = UiText.resource(R.string.today)
                            ),
                            Day(
                                day = tomorrow,
                                dayType = DayOffset.TOMORROW,
                                dayTitle = UiText.resource(R.string.tomorrow)
                            ),
                            Day(
                                day = afterTomorrow,
                                dayType = DayOffset.AFTER_TOMORROW,
                                dayTitle = UiText.text(
                                    afterTomorrow.format(
                                        DateTimeFormatter.ofPattern("EEE dd MMM")
                                    )
                                )
                            )
                        )

                        // One hour from now, capped at the end of the day
                        val now = LocalTime.now()
                        val todayTime = if (now.hour < LocalTime.MAX.hour) now.plusHours(1) else LocalTime.MAX

                        modify { copy(loading = false, todayTime = todayTime, selectedDay = availableDays.last(), days = availableDays) }
                    }
                )
            }

            ScreenLoad -> {
                // Only records the screen-load analytics event; the state is left unchanged.
                analyticsTracker.trackEvent("not_ready_to_start__screen__load")
            }

            is OnDayClick -> {
                val selectedDay = event.day

                // Choosing a day enables the set-reminder button; only selectedDay and that flag
                // change.
                modify { copy(selectedDay = selectedDay, isSetReminderEnabled = true) }
            }

            is OnChangeTimeClick -> {
                val time = event.time
                val oldState = currentState()

                // Today and later days keep separate times. A change made while today is selected
                // writes todayTime; otherwise it writes futureDayTime.
                val newState = if (oldState.selectedDay.dayType == DayOffset.TODAY) {
                    oldState.copy(todayTime = time)
                } else {
                    oldState.copy(futureDayTime = time)
                }

                // newState is built from the snapshot read above, so modify replaces the whole
                // state with it and also enables the set-reminder button.
                modify { newState.copy(isSetReminderEnabled = true) }
            }

            OnCloseClick -> {
                // Logs the close action, then pops back to the graph's start destination; false
                // keeps that start destination on the stack.
                analyticsTracker.trackEventWithPairs(
                    "not_ready_to_start__action__click",
                    "action" to "close"
                )

                sendEffect(
                    effect = NavigateToDestination(
                      destination = Destination { navController -> navController.popBackStack(navController.graph.startDestinationId, false) }
                    )
                )
            }

            OnBackClick -> {
                // Logs the back action and pops only the top entry.
                analyticsTracker.trackEventWithPairs(
                    "not_ready_to_start__action__click",
                    "action" to "back"
                )

                sendEffect(
                    effect = NavigateToDestination(
                      destination = Destination { navController -> navController.popBackStack() }
                    )
                )
            }

            OpenSettingsClick -> {
                // currentState() runs inside the Destination lambda, so openTimePicker receives
                // the activeTime at the moment navigation executes, not the value when the event
                // arrived.
                sendEffect(
                  effect = NavigateToDestination(
                    destination = Destination { navController -> openTimePicker(navController, currentState().activeTime) },
                  ),
                 )
              }

            OnSetReminderClick -> {
                // Joins the selected day and activeTime into one LocalDateTime, which must be
                // strictly after now; for example, with today selected at 10:00 and activeTime
                // 09:00, the check fails. The failure path clears loading itself and shows the
                // invalid day-time toast. The success path hands the same transaction to
                // setReminder.
                launchInTransaction(
                    showLoading = true,
                    block = {

                        val currentState = currentState()

                        val dateTime =
                            LocalDateTime.of(currentState.selectedDay.day, currentState.activeTime)

                        val isTimeAfterNow = dateTime.isAfter(LocalDateTime.now())

                        if (isTimeAfterNow) {
                            setReminder(this)
                        } else {
                            modify { copy(loading = false) }
                            sendEffect(
                                ShowErrorToast(
                                    UiText.resource(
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

    /**
     * Every AppError produces the same generic toast; the error's details are neither shown nor
     * stored.
     */
    override fun Transaction.onError(
        appError: ErrorState
    ) {
        sendEffect(
            ShowErrorToast(
                UiText.resource(R.string.something_went_wrong)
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
        // The date and the saved date-time come from the transaction's snapshot, while the time
        // sent to analytics is read from state.value.
        val currentState = transaction.currentState()

        val day = currentState.selectedDay.day.toString()
        val time = state.value.activeTime

        // "hh" is the 12-hour clock and the pattern has no AM/PM marker, so 14:30 and 02:30 both
        // log as 02:30.
        val timeFormatter = DateTimeFormatter.ofPattern("hh:mm")

        analyticsTracker.trackEventWithPairs(
            "not_ready_to_start__set_reminder__click",
            "remind_date" to day,
            "remind_time" to time.format(timeFormatter),
        )

        // With notifications off nothing is saved: the chosen date-time is passed to
        // openNotificationSettings and the method returns.
        if (!notificationManager.areNotificationsEnabled()) {
            val newDateTime = LocalDateTime.of(currentState.selectedDay.day, currentState.activeTime)
            transaction.sendEffect(
              NavigateToDestination(
                destination = Destination { navController -> openNotificationSettings(navController, newDateTime) }
              )
            )
            return
        }

        val newDateTime = LocalDateTime.of(currentState.selectedDay.day, currentState.activeTime)
        // Saves the reminder moment first, then shows the success toast and pops back to the start
        // destination, in that order.
        setBrideLixReminderInteractor.saveLastSeen(newDateTime)

        transaction.sendEffect(ShowSuccessToast())

        transaction.sendEffect(
            NavigateToDestination(
              destination = Destination { navController -> navController.popBackStack(navController.graph.startDestinationId, false) }
            )
        )
    }
}

package app.rentetix

import app.text.input.OtpCode
import rentetix.RenteTixState
import java.time.YearMonth

/**
 * Callback adapter; [kind] selects how the argument is turned into a call
 * of [onEvent] and what is returned.
 */
internal class EventForwarder(
    private val kind: Int,
    private val onEvent: (Any?) -> Any?,
) : Function1<Any?, Any?> {

    /**
     * Every branch casts p1 to the type its kind expects. Any other type throws
     * ClassCastException, as does null wherever the cast is non-nullable.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0: (WorkoutDuration) -> Unit
                val p1 = p1 as RenteTixState.WorkoutDuration
                onEvent(rentetix.OnAdditionalWorkoutClick(p1))
                Unit
            }

            1 -> {
                // Kind 1: (NextSeriesWorkout) -> Unit
                val p1 = p1 as RenteTixState.NextSeriesWorkout
                onEvent(rentetix.OnNextSeriesWorkoutClick(p1))
                Unit
            }

            2 -> {
                // Kind 2: (WorkoutFeedback) -> Unit
                val p1 = p1 as app.feedback.WorkoutFeedback
                onEvent(app.workout.feedback.WorkoutEvent.WorkoutFeedbackEvent(p1))
                Unit
            }

            3 -> {
                // Kind 3: (SettingsItem) -> Unit
                val p1 = p1 as app.settings.items.SettingsItem
                onEvent(app.settings.items.SettingsEvent2.OnClick(p1))
                Unit
            }

            4 -> {
                // Kind 4: (String) -> Unit
                val p1 = p1 as String
                onEvent(account.PersonalDetailsAction.OnDownloadData(p1))
                Unit
            }

            5 -> {
                // Kind 5: (String) -> Unit
                val p1 = p1 as String
                onEvent(account.PersonalDetailsAction.OnUpdateName(p1))
                Unit
            }

            6 -> {
                // Kind 6: (String) -> Unit
                val p1 = p1 as String
                // Kinds 6 and 7 pass the string through unchanged, without wrapping it in an
                // event.
                onEvent(p1)
                Unit
            }

            7 -> {
                // Kind 7: (String) -> Unit
                val p1 = p1 as String
                onEvent(p1)
                Unit
            }

            8 -> {
                // Kind 8: (Boolean) -> Unit
                val p1 = p1 as Boolean
                onEvent(app.plan5.PlanEvent.NewIsActivePlan(p1))
                Unit
            }

            9 -> {
                // Kind 9: (Int) -> Unit
                val p1 = p1 as Int
                // The Int is widened before forwarding, so 3 becomes 3.0.
                onEvent(p1.toDouble())
                Unit
            }

            10 -> {
                // Kind 10: (TextFieldValueHolder) -> Boolean
                val p1 = p1 as app.text.style.TextFieldValueHolder
                onEvent(p1.text)
                // Always answers true, whatever onEvent returns.
                true
            }

            11 -> {
                // Kind 11: (YearMonth) -> Unit
                val p1 = p1 as YearMonth
                onEvent(app.history.events.HistoryEvent.GoToNextMonth(p1))
                Unit
            }

            12 -> {
                // Kind 12: (YearMonth) -> Unit
                val p1 = p1 as YearMonth
                onEvent(app.history.events.HistoryEvent.GoToPreviousMonth(p1))
                Unit
            }

            13 -> {
                // Kind 13: (HomeState) -> HomeState
                val p1 = p1 as app.home2.HomeState
                // onEvent maps the old personal plan to a new one, and the rest of the state is
                // kept. Its result must be a SolteBex or the cast throws.
                p1.copy(solteBex = onEvent(p1.solteBex) as app.home2.HomeState.SolteBex)
            }

            // Returns the days of the MonthData that onEvent produces for the given Int. Nothing
            // is forwarded as an event.
            14 -> {
                // Kind 14: (Int) -> days of the month data
                val p1 = p1 as Int
                (onEvent(p1) as app.calendar2.MonthData).days
            }

            15 -> {
                // Kind 15: (OtpCode) -> Unit, forwards only the digits of codes up to 4 characters
                val p1 = p1 as OtpCode
                // The length check runs on the raw text, before filtering. "12a45" (5 characters)
                // forwards nothing, while "1a2" forwards "12".
                if (p1.value.text.length <= 4) {
                    onEvent(
                        p1.value.text.filter { it.isDigit() },
                    )
                }
                Unit
            }

            else -> {
                // Other kinds: (ProgramMarker) -> Unit
                val p1 = p1 as app.program.ProgramMarker
                // Reached for every kind outside 0 to 15, including negative ones.
                onEvent(p1)
                Unit
            }
        }
    }

}

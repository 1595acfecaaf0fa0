/*
 * Immutable state for choosing a reminder time: by default it is not loading, has no error, has
 * 9:00 chosen and has no minimum time.
 */
package app.marketing.reminder

import app.mvi.StateSignal
import app.ui.strings.UiText
import app.R
import errors.ErrorState
import java.time.LocalTime

data class MarketingSetReminderState(
    val loading: Boolean = false,
    val error: ErrorState? = null,
    val description: UiText = UiText.resource(R.string.marketing_set_a_reminder_description),
    val chosenTime: LocalTime = LocalTime.of(9, 0),
    val minimalTime: LocalTime? = null,
) : StateSignal {

    companion object {
        /**
         * Shared instance holding every default value.
         */
        val Empty = MarketingSetReminderState()
    }

}

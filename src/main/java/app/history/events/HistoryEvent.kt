/*
 * User intents for the history screen; the month-navigation intents each carry the YearMonth they
 * refer to.
 */
package app.history.events

import app.mvi.StateEvent
import java.time.YearMonth

//---------------------------------------------------
// USER INTENTS
//---------------------------------------------------
sealed class HistoryEvent : StateEvent {
    data class GoToPreviousMonth(val date: YearMonth) : HistoryEvent()
    data class GoToNextMonth(val date: YearMonth) : HistoryEvent()
}

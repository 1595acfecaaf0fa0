/*
 * Each object is one row tap of the plan settings page, sent as an Event; only ToggleSavasana
 * carries data, the switch's new state.
 */
package app.plan.state

import app.mvi.Event

/**
 * Actions of the plan settings rows.
 */
sealed interface ObmeTiaAction : Event {
    data object ChangeDaysPerWeek : ObmeTiaAction

    data object ChangeFitnessLevel : ObmeTiaAction

    data object EditProblemZones : ObmeTiaAction

    data object ClickPracticeDuration : ObmeTiaAction

    data object ClickSavasana : ObmeTiaAction

    data object ClickStartToday : ObmeTiaAction

    data class ToggleSavasana(val enabled: Boolean) : ObmeTiaAction
}

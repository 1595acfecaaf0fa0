/*
 * Renders the body of the animated weekly progress block. It reads the plan from the home state,
 * remembers a day-click callback keyed on the event dispatcher, and passes progress, total days
 * and the selected day to the weekly progress screen.
 */
package app.ui.items

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.guides3.CallbackDispatcher
import app.home2.HomeState
import functions.ComposeSlotTriple
import app.runtime.rememberValueState
import app.weekly.WeeklyProgMainScreen

// Content of the animated weekly progress block.
class AnimatedVisibilityContent(
    @JvmField val state: HomeState,
    @JvmField val onEvent: CallbackDispatcher,
) : ComposeSlotTriple<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun renderThree(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val progress = rememberValueState(state.plan.progress, composer)
        val plan = state.plan
        val totalDays = plan.totalDays
        val currentDay = plan.currentDay()
        // A plan with no current day selects day 0.
        val selectedDay = currentDay ?: 0
        composer.startReplaceableGroup(-368652802)
        val eventChanged = composer.changed(onEvent)
        var dayClick = composer.rememberedValue()
        // The callback is rebuilt only on first composition or when onEvent changes, so the screen
        // receives the same lambda across recompositions.
        if (eventChanged || dayClick == Composer.Empty) {
            dayClick = EventDispatcher(onEvent, 0)
            composer.updateRememberedValue(dayClick)
        }
        val onDayClick = dayClick as Function1<*, *>
        composer.endReplaceableGroup()
        WeeklyProgMainScreen(progress, totalDays, selectedDay, onDayClick, null, composer, 0)
    }
}

/*
 * Plan-completion screen state: progress flag, plan stats, fitness level and well-done text.
 */
package ui.complete

import app.gender.ExperienceLevel
import app.mvi.StateSignal
import app.ui.strings.LocalizedStrings
import app.ui.strings.UiText

data class PlanCompleteState(
    val progress: Boolean,
    val planInfo: PlanStatsInfoModel,
    val fitnessLevel: ExperienceLevel,
    val wellDoneText: UiText,
) : StateSignal {
    companion object {
        /**
         * Starting value: not in progress, zero stats, beginner level and empty text.
         */
        val DEFAULT =
            PlanCompleteState(false, PlanStatsInfoModel(0, 0, 0), ExperienceLevel.BEGINNER, LocalizedStrings.EMPTY)
    }
}

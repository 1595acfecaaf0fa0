package app.fitness.result

import androidx.compose.runtime.Composable
import app.gender.ExperienceLevel
import app.ui.strings.LocalizedStringPartB
import app.ui.strings.UiText
import ui.complete.PlanInfoItem
import ui.complete.PlanStatsInfoModel

/** Plain text as UiText. */
fun UiText.Companion.fromString(text: String): UiText = LocalizedStringPartB(text)

/** The finished plan's three tiles, in the plan summary's order: days, minutes, kcal. */
val PlanStatsInfoModel.first: Int get() = days
val PlanStatsInfoModel.second: Int get() = durationMinutes
val PlanStatsInfoModel.third: Int get() = kcal

/** [item] showing [text] as its value. */
fun PlanInfoItem.Companion.withText(item: PlanInfoItem, text: UiText): PlanInfoItem = item.copy(value = text)

/**
 * The finished plan's result as app.plan3.PlanSelectionContent names it: the totals [planInfo]
 * (null shows "-"), the user's [fitnessLevel] and the well-done text; [planUpdate] is not shown.
 */
@Composable
fun showResult(planInfo: PlanStatsInfoModel?, fitnessLevel: ExperienceLevel, wellDoneText: UiText, planUpdate: Any?) {
    showResult(result = planInfo, level = fitnessLevel, wellDoneText = wellDoneText)
}

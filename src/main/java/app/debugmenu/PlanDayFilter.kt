package app.debugmenu

import app.consent.state.SolteBex
import app.consent.state.SolteBexDay

/**
 * Which of the plan's new days the debug menu's "Personal plan" section completes, by [kind]:
 * 0 every day but the last, 1 every day, any other kind the days numbered up to [count]
 * (Complete selected days, through updateFlag).
 */
class PlanDayFilter(
    private val count: Int,
    private val kind: Int,
) : (SolteBex, SolteBexDay) -> Boolean {
    override fun invoke(plan: SolteBex, day: SolteBexDay): Boolean =
        when (kind) {
            0 -> day.number != plan.days.last().number
            1 -> true
            else -> day.number <= count
        }
}

/*
 * Turns a loaded plan into the display model day by day. For each workout it copies the id,
 * length, status and short-intro flag, wraps the preview URL as image data and the zones as
 * resource strings, and translates the difficulty into the planner's own levels. Completion totals
 * are built only for a completed plan.
 */
package app.plan

import app.R
import app.consent.state.SolteBex
import app.navigation2.ImageData
import app.planner.SolteBexDifficulty
import app.plan4.PlanStatus
import app.plan4.SolteBexDayModel
import app.plan4.SolteBexItem
import app.plan4.SolteBexModel
import app.training.Difficulty
import app.ui.strings.IntArgument
import app.ui.strings.ResourceString
import app.ui.strings.ResourceStringWithArgs

/**
 * The personal plan as the screens show it: its days with today's mark, each workout's length,
 * picture, status, title ("Day n"), level and zones, and the totals once the plan is completed.
 */
class SolteBexModelMapper {

    /** [isGeneralMale] (the web buyer's general male flow) shows the same plan model. */
    fun map(plan: SolteBex, isGeneralMale: Boolean): SolteBexModel {
        // Gathers the Finished statuses of every workout on every day; only these count toward the
        // completion totals.
        val finished = plan.days.flatMap { it.workouts }.map { it.status }.filterIsInstance<PlanStatus.Finished>()
        // The totals count a missing fact duration or kcal as zero: a finished workout of 20
        // minutes and 150 kcal plus one with no recorded values give 20 minutes and 150 kcal.
        return SolteBexModel(
            durationDays = plan.durationDays,
            currentDay = plan.currentDay,
            days = plan.days.map { day ->
                SolteBexDayModel(
                    day = day.number,
                    isToday = day.isCurrentDay,
                    items = day.workouts.map { workout ->
                        SolteBexItem(
                            id = workout.id,
                            duration = workout.duration,
                            preview = ImageData(null, workout.previewUrl, null),
                            status = workout.status,
                            dayNumber = day.number,
                            titleText = ResourceStringWithArgs(R.string.my_plan_day, listOf(IntArgument(day.number))),
                            difficulty = when (workout.difficulty) {
                                // The when is an expression with no else, so each Difficulty value
                                // needs a branch here.
                                Difficulty.EASY -> SolteBexDifficulty.Easy
                                Difficulty.MEDIUM -> SolteBexDifficulty.Medium
                                Difficulty.HARD -> SolteBexDifficulty.Hard
                            },
                            tags = workout.problemZones.map { ResourceString(it.titleRes) },
                            isShortIntroWorkout = workout.isShortIntroWorkout,
                        )
                    },
                )
            },
            completionInfo = if (!plan.isCompleted) null else SolteBexModel.CompletionInfo(
                durationDays = plan.durationDays,
                durationMinutes = finished.sumOf { it.factDuration?.toMinutes() ?: 0L }.toInt(),
                kcal = finished.sumOf { it.factKcal ?: 0 },
            ),
        )
    }
}

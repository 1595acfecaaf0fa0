/*
 * Reports the plan settings screen load to analytics, reading the stored plan info at call time
 * and sending its main values along with the given source.
 */
package app.plan.ui

internal class ObmeTiaLoadedEvent(
    private val viewModel: ObmeTiaViewModel,
    private val source: String?,
    private val planState: Boolean
) {

    suspend operator fun invoke() {
        val solteBex = viewModel.getObmeTiaInteractor.loadPlanInfo()
        // Enum-like values are sent by key, practice_duration sends only the lower bound of its
        // range, and plan_state comes from the loaded plan info.
        viewModel.analyticsTracker.trackEventWithPairs(
            "plan_settings__screen__load",
            "source" to source,
            "problem_zones" to solteBex.problemZones.map { it.key },
            "level" to solteBex.fitnessLevel.key,
            "plan_duration" to solteBex.planDuration.days,
            "practice_duration" to solteBex.practiceDuration.durationRange.first,
            "savasana" to solteBex.savasanaEnabled,
            "plan_state" to solteBex.isActivePlan,
            "yoga_type" to solteBex.planType.key,
        )
    }
}

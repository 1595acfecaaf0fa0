/*
 * A (Any?) -> Unit that casts the incoming value by kind and forwards it to the view model as a
 * PlanEvent: 0 is yoga level, 1 problem zones, 2 plan duration, 3 practice duration, and any other
 * kind savasana. A value of the wrong type throws ClassCastException.
 */
package app.plan.ui

import app.gender.ExperienceLevel as FitnessLevel
import app.consent.state.SolteBexSettings
import app.plan5.PlanEvent

class ViewModelEventLambda(
    val viewModel: ObmeTiaViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.handleEvent(PlanEvent.NewYogaLevel(value as FitnessLevel))
            // Only the List type is checked at runtime here; its elements are not.
            1 -> viewModel.handleEvent(PlanEvent.NewZenveRia(value as List<Nothing>))
            2 -> viewModel.handleEvent(PlanEvent.NewPlanDuration(value as SolteBexSettings.PlanDuration))
            3 -> viewModel.handleEvent(PlanEvent.NewPracticeDuration(value as SolteBexSettings.PracticeDuration))
            else -> viewModel.handleEvent(PlanEvent.NewSavasana(value as Boolean))
        }
    }
}

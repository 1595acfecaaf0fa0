/*
 * Applies one PlanEvent to an ObmeTiaState by copying the state with a single field replaced; kind
 * selects the event subtype and the field.
 */
package app.plan.ui

import app.plan5.PlanEvent
import app.plan5.ObmeTiaState

internal class PlanStateReducer(private val event: PlanEvent, private val kind: Int) : (ObmeTiaState) -> ObmeTiaState {
    override fun invoke(state: ObmeTiaState): ObmeTiaState {
        // Kind must match the event's subtype, or the cast throws ClassCastException; any kind
        // outside 0 to 6 is read as ConfirmPlanChanges, so kind 7 sets planType from newPlan.
        return when (kind) {
            0 -> state.copy(problemZones = (event as PlanEvent.NewZenveRia).problemZones)
            1 -> state.copy(fitnessLevel = (event as PlanEvent.NewYogaLevel).fitnessLevel)
            2 -> state.copy(planDuration = (event as PlanEvent.NewPlanDuration).planDuration)
            3 -> state.copy(practiceDuration = (event as PlanEvent.NewPracticeDuration).practiceDuration)
            4 -> state.copy(savasanaEnabled = (event as PlanEvent.NewSavasana).enabled)
            5 -> state.copy(isActivePlan = (event as PlanEvent.NewIsActivePlan).isActivePlan)
            6 -> state.copy(hasAccessToPlan = (event as PlanEvent.UpdatePlanAccess).hasAccessToPlan)
            else -> state.copy(planType = (event as PlanEvent.ConfirmPlanChanges).newPlan)
        }
    }
}

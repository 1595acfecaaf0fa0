/*
 * Asks the view model's interactor to update the fitness level for the standard plan type.
 */
package app.plan3

import app.plan.PlanType

internal suspend fun fetchStandardPlan(vm: PlanViewModel, forceRefresh: Boolean) {
    vm.generateNewPlanInteractor.updateFitnessLevel(forceRefresh, PlanType.STANDARD_PLAN_TYPE)
}

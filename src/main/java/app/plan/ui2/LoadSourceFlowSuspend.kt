/*
 * Reloads the owner's screen state for the stored phase source, then returns the given snapshot
 * wrapped in PlanUpdated.
 */
package app.plan.ui2

import app.plan.data.PlanSnapshot
import app.plan.model.PlanSource
import app.plan6.PlanUpdated

class LoadSourceFlowSuspend(val owner: PlanScreenViewModel, val source: PlanSource.Phase) {
    suspend fun invoke(scope: PlanSnapshot): PlanUpdated {
        owner.loadScreenState(source)
        // Built only after loadScreenState has returned, so the result always follows the reload.
        return PlanUpdated(scope)
    }
}

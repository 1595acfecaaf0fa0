/*
 * Holds a phase source, reloads the owner's screen state for it, and returns the incoming snapshot
 * as PlanUpdated.
 */
package app.plan.ui2

import app.plan.data.PlanSnapshot
import app.plan.model.PlanSource
import app.plan6.PlanUpdated

class LoadSourceSuspend(val owner: PlanScreenViewModel, val source: PlanSource.Phase) {
    suspend fun invoke(scope: PlanSnapshot): PlanUpdated {
        owner.loadScreenState(source)
        // Built after the suspending reload has finished, never before it.
        return PlanUpdated(scope)
    }
}

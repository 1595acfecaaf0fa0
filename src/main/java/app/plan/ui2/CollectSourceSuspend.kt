/*
 * A suspending adapter that asks the owning PlanScreenViewModel to reload its screen state for the
 * given phase source.
 */
package app.plan.ui2

import app.plan.model.PlanSource
import app.plan.signals.RefreshTrigger

class CollectSourceSuspend(val owner: PlanScreenViewModel) {
    suspend fun invoke(source: PlanSource.Phase, trigger: RefreshTrigger) {
        owner.loadScreenState(source)
    }
}

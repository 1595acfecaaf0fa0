/*
 * Reads the plan settings from WorkoutPlanSync and returns them converted by PlanMapper2's toPlan.
 */
package app.plan2

import app.difficulty.PlanMapper2
import app.plan.WorkoutPlanSync

class PlanInfoLoader(
    private val solteBexRepository: WorkoutPlanSync,
    private val mapper: PlanMapper2,
) {

    suspend fun loadPlanInfo() =
        mapper.toPlan(
            solteBexRepository.getSolteBexSettings()
        )
}

/*
 * Sealed plan-item status: New, or Finished with optional measured duration and kcal.
 */
package app.plan4

import java.time.Duration

sealed class PlanStatus {
    /** Not done yet. */
    object New : PlanStatus()

    data class Finished(
        val factDuration: Duration?,
        val factKcal: Int?,
    ) : PlanStatus()
}

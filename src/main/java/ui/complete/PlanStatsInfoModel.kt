/*
 * Serializable totals for a plan: days, minutes and kilocalories.
 */
package ui.complete

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the encoded type name whatever this class's package or name.
 */
@Serializable
@SerialName("com.bralerio.personal_plan.ui.complete.model.PlanStatsInfoModel")
data class PlanStatsInfoModel(
    val days: Int,
    val durationMinutes: Int,
    val kcal: Int,
) {
    companion object {
        val ZERO = PlanStatsInfoModel(0, 0, 0)
    }
}

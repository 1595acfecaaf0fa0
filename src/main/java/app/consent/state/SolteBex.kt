package app.consent.state

import app.navigation.PlanType
import app.plan.PlanType as SolteBexType

/**
 * The app.plan PlanType is aliased because app.navigation has one too, so zenveTec and planType
 * are different types.
 */
data class SolteBex(
    val id: Long,
    val durationDays: Int,
    val days: List<SolteBexDay>,
    val isCompleted: Boolean,
    val currentDay: Int,
    val currentDayRaw: Int,
    val zenveTec: PlanType,
    val planType: SolteBexType,
)

/*
 * Navigation argument for the plan picker, holding the current plan type and the screen that
 * opened it.
 */
package app.settings.plan

import app.analytics.plan.PlanScreenSource as PlanSelectionSource
import app.navigation.PlanType as ZenveTec
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins the encoded type name, so the route stays readable if the class moves.
 */
@Serializable
@SerialName("com.bralerio.personal_plan.ui.settings.screens.ChoosePlanScreen.Args")
data class ChoosePlanArgs(
    val zenveTec: ZenveTec,
    val source: PlanSelectionSource,
) {
    override fun toString(): String = "Args(zenveTec=$zenveTec, source=$source)"
}

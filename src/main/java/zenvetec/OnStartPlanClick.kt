/*
 * Event carrying the plan type picked when starting a plan.
 */
package zenvetec

import app.navigation.PlanType

data class OnStartPlanClick(val plan: PlanType) : ChoosePlanEvent

/*
 * Payload-free PlanEvent for the plan-duration click, held as a single shared object.
 */
package app.plan5

data object ClickPlanDuration : PlanEvent()

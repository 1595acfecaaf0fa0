/*
 * Payload-free PlanEvent for the choose-plan click; as a data object it is one shared instance.
 */
package app.plan5

data object ClickChoosePlan : PlanEvent()

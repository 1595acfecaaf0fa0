/*
 * Payload-free PlanEvent for the savasana click, held as a single shared object.
 */
package app.plan5

data object ClickSavasana : PlanEvent()

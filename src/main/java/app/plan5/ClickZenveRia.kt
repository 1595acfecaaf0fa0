/*
 * Payload-free PlanEvent for the ClickZenveRia click, held as a single shared object.
 */
package app.plan5

data object ClickZenveRia : PlanEvent()

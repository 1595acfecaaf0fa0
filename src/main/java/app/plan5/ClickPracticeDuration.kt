/*
 * Payload-free PlanEvent for the practice-duration click, held as a single shared object.
 */
package app.plan5

data object ClickPracticeDuration : PlanEvent()

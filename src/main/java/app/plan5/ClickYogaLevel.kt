/*
 * Payload-free PlanEvent for the yoga-level click, held as a single shared object.
 */
package app.plan5

data object ClickYogaLevel : PlanEvent()

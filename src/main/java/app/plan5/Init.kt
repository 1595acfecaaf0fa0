/*
 * Payload-free PlanEvent named Init, held as a single shared object with a generated toString.
 */
package app.plan5

data object Init : PlanEvent()

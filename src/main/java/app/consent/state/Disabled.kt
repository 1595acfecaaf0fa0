/*
 * Field-free PlanState case with a single shared instance and a readable toString.
 */
package app.consent.state

data object Disabled : PlanState()

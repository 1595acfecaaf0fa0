/*
 * Top-level data object New subclassing PlanStatus, separate from the nested PlanStatus.New.
 */
package app.plan4

data object New : PlanStatus()

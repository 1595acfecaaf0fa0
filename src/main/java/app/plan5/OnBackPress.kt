package app.plan5

/**
 * A data object: one instance, with no fields to compare.
 */
data object OnBackPress : PlanEvent()

package app.plan5

/**
 * Payload-free PlanEvent named RetryLoading, held as a single shared object.
 */
data object RetryLoading : PlanEvent()

package app.plan5

/**
 * SideEffect that reports a plan update; its nullable throwable may carry a failure.
 */
data class PlanUpdated(val throwable: Throwable?) : SideEffect

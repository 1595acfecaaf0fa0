package app.settings.plan

/** The states PlanTransitionLambda.CONTENT shows: loading, error, or an empty 1 dp slot. */
enum class PlanTransitionState { LOADING, ERROR, SPACER }

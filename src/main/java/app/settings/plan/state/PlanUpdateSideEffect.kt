package app.settings.plan.state

import app.plan5.PlanUpdated
import app.plan5.SideEffect

/** The effects of a plan update: those of the plan settings screen. */
typealias PlanUpdateSideEffect = SideEffect

/** The outcome of a plan update: [PlanUpdated], whose throwable is null when the update succeeded. */
typealias PlanUpdateResult = PlanUpdated

/** Why the update failed, null when it succeeded. */
val PlanUpdated.exception: Throwable?
    get() = throwable

/** Leaves the plan flow for the main screen's home, which stays on the back stack. */
data object NavigateToHome : SideEffect

package app.plan.state

import app.plan5.SideEffect

/**
 * Closes the plan settings screen.
 */
data object CloseScreen : SideEffect

package app.plan5

/**
 * Effects of the plan settings screen.
 */
interface SideEffect : app.mvi.SideEffect

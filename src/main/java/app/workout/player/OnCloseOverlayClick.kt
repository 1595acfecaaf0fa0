/*
 * Declares OnCloseOverlayClick, a singleton PlayerEvent2 that carries no values at all.
 */
package app.workout.player

data object OnCloseOverlayClick : PlayerEvent2()

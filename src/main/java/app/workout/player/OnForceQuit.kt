/*
 * Declares OnForceQuit, a PlayerEvent2 data object; all references share one instance.
 */
package app.workout.player

data object OnForceQuit : PlayerEvent2()

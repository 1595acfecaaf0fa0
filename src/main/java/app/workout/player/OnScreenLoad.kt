/*
 * Declares OnScreenLoad, a PlayerEvent2 data object whose toString prints its name.
 */
package app.workout.player

data object OnScreenLoad : PlayerEvent2()

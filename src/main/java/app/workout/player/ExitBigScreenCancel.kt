/*
 * Declares ExitBigScreenCancel, a singleton PlayerEvent2 that carries no data.
 */
package app.workout.player

data object ExitBigScreenCancel : PlayerEvent2()

/*
 * Declares OnBeginClick, a singleton PlayerEvent2 with no fields to carry.
 */
package app.workout.player

data object OnBeginClick : PlayerEvent2()

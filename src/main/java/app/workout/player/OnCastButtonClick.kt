/*
 * Declares OnCastButtonClick, a PlayerEvent2 singleton, matched by identity in a when.
 */
package app.workout.player

data object OnCastButtonClick : PlayerEvent2()

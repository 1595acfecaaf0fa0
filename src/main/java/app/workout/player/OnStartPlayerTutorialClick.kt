/*
 * Declares OnStartPlayerTutorialClick, a PlayerEvent2 singleton that carries no data.
 */
package app.workout.player

data object OnStartPlayerTutorialClick : PlayerEvent2()

/*
 * Declares OnMusicButtonClick, a PlayerEvent2 singleton that carries no extra data.
 */
package app.workout.player

data object OnMusicButtonClick : PlayerEvent2()

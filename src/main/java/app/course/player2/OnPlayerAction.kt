/*
 * Player event that carries a single PlaybackControl value.
 */
package app.course.player2

data class OnPlayerAction(val action: PlaybackControl): PlayerEvent

/*
 * Close-button event; force defaults to false when not given.
 */
package app.course.player2

data class OnCloseButtonClick(val force: Boolean = false): PlayerEvent

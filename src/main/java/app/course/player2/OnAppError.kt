/*
 * Player event that carries an app-level error state to handle.
 */
package app.course.player2

import errors.ErrorState

data class OnAppError(val error: ErrorState): PlayerEvent

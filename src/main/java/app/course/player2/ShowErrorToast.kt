/*
 * Player action that asks for an error toast showing the given UiText.
 */
package app.course.player2

import app.ui.strings.UiText

data class ShowErrorToast(val message: UiText): PlayerAction

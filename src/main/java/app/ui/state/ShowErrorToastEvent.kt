/*
 * UI event holding the text of an error toast to show.
 */
package app.ui.state

import app.ui.strings.UiText

data class ShowErrorToastEvent(val message: UiText) : UiEvent {
    override fun toString(): String = "ShowErrorToast(message=$message)"
}

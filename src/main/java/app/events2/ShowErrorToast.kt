/*
 * UI side effect that asks the screen to show an error toast.
 */
package app.events2

import app.ui.strings.UiText

data class ShowErrorToast(val message: UiText): UiEvent

/*
 * Success toast side effect whose message defaults to a fixed string resource.
 */
package app.events2

import app.ui.strings.UiText

data class ShowSuccessToast(val message: UiText = UiText.resource(2131886700)): UiEvent

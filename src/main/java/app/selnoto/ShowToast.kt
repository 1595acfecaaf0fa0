/*
 * A toast effect whose message defaults to a fixed string resource.
 */
package app.selnoto

import app.ui.strings.UiText

data class ShowToast(
    val message: UiText = UiText.resource(2131886570)
) : ScreenEvent

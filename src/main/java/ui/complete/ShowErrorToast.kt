/*
 * Error feedback event carrying a toast message, by default a fixed string resource.
 */
package ui.complete

import app.ui.strings.UiText

data class ShowErrorToast(
    val message: UiText = UiText.resource(2131887387),
) : FeedbackListener

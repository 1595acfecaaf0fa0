/*
 * Success feedback event carrying a toast message, by default a fixed string resource.
 */
package ui.complete

import app.ui.strings.UiText

data class ShowSuccessToast(
    val message: UiText = UiText.resource(2131887388),
) : FeedbackListener

/*
 * Selectable event asking for an error toast showing the given text.
 */
package app.dates

import app.ui.strings.UiText

data class ShowErrorToast(
    val message: UiText
): Selectable

/*
 * Action asking the highlight screen to show a toast with this text.
 */
package app.benefits.highlight

import app.ui.strings.UiText

public data class ShowErrorToast(val message: UiText) : HighlightAction

/*
 * Holds one entry's Int icon and its UiText title and description.
 */
package app.feedback.ui

import app.ui.strings.UiText

data class WhatsNewItem(
    val icon: Int,
    val title: UiText,
    val description: UiText
)

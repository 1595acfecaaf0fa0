/*
 * Holds the background resource, texts and image description shown on one plan card.
 */
package app.compose.lambda

import app.ui.strings.UiText

data class PlanCardData(
    val backgroundRes: Int,
    val title: UiText,
    val description: UiText,
    val imageContentDescription: String
)

/*
 * Immutable input for the feedback sheet: the BMI, a list of icon, title and content items, an
 * image, and the info card's text, emoji and colour.
 */
package app.bmi

import androidx.compose.ui.graphics.Color

public data class UserFeedbackData(
    val bmi: Double,
    val items: List<Item>,
    val imageRes: Int,
    val descriptionTitle: String,
    val descriptionMessage: String,
    val descriptionEmoji: String,
    val descriptionBackgroundColor: Color
) {
    data class Item(
        val iconRes: Int,
        val title: String,
        val content: String
    )
}

package app.ui.cards

import androidx.compose.ui.graphics.Color

/** A summary card's colours: its background and the text on it. */
enum class CardStyle(val background: Color, val content: Color) {
    DARK(Color(0xFF1E1E2A), Color.White),
    LIGHT(Color(0xFFF4F1EC), Color(0xFF1E1E2A)),
}

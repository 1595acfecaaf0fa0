package app.ui.products

import androidx.compose.ui.graphics.Color

/** The badge above a paywall product card (ProductSubtitle): its text and colours. */
data class TitleModel(
    val text: String,
    val textColor: Color,
    val backgroundColor: Color,
)

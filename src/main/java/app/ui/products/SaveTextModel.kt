/*
 * Holds a text with its text color and background color.
 */
package app.ui.products

import androidx.compose.ui.graphics.Color

data class SaveTextModel(
    val text: String,
    val textColor: Color,
    val backgroundColor: Color,
)

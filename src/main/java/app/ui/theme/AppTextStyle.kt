package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The style in the semi-bold weight, kept as it is when it already has it: of the app's weights
 * (bold, semi-bold, medium, regular) the one that app.effects.TextStyles' helpers lack.
 */
fun TextStyle.toAppStyle(): TextStyle =
    takeIf { it.fontWeight == FontWeight.SemiBold } ?: copy(fontWeight = FontWeight.SemiBold)

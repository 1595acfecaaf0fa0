package app.ui6

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

fun withDefaultStyle(
    textStyle: TextStyle,
    default: FontFamily
): TextStyle {
    val existingFamily = textStyle.fontFamily

    // An explicit family is kept. For example, a style with no family plus a default of Serif
    // returns a copy that uses Serif.
    val kept = if (existingFamily == null) {
        null
    } else {
        textStyle
    }

    return kept ?: textStyle.copy(fontFamily = default)
}

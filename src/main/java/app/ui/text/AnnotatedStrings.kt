package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle

/** Appends [text] in the span part of [style]; with no style it takes the surrounding one. */
fun AnnotatedString.Builder.appendWithStyle(text: String, style: TextStyle? = null) {
    if (style == null) {
        append(text)
    } else {
        withStyle(style.toSpanStyle()) { append(text) }
    }
}

/*
 * Turns a string resource into a Compose AnnotatedString: the plain text is appended once, then
 * each supported Android span on it is copied as a SpanStyle over the same character range.
 * Formatted strings skip the span pass entirely.
 */
package app.text

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * A string resource with its styling (bold, italic, underline, colour spans) kept. With format
 * arguments the text is formatted and comes without styling, as Resources.getString gives it.
 */
@Composable
fun annotatedStringResource(@StringRes id: Int, formatArgs: Array<Any>): AnnotatedString {
    val resources = LocalContext.current.resources
    if (formatArgs.isNotEmpty()) {
        return AnnotatedString(resources.getString(id, *formatArgs))
    }
    // getText keeps the resource's markup as spans, unlike getString.
    val text = resources.getText(id)
    return buildAnnotatedString {
        append(text.toString())
        if (text is Spanned) {
            // Asking for Any returns spans of every type; those with no mapping below get a null
            // style and are skipped.
            for (span in text.getSpans(0, text.length, Any::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // Bold, italic, bold italic, underline and foreground colour are mapped; a
                // StyleSpan of any other style gives null.
                val style = when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                        Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                        Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                        else -> null
                    }
                    is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                    is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
                    else -> null
                }
                // The offsets need no shifting because the spanned text was appended whole at the
                // start of the builder.
                if (style != null) addStyle(style, start, end)
            }
        }
    }
}

/*
 * Turns a string resource containing HTML markup into a Compose AnnotatedString. stringResource
 * formats the resource and parses it with HtmlCompat into a Spanned. spannedToAnnotated then
 * copies the plain text and maps each supported span to a SpanStyle over the same range. Both
 * steps are remembered, so they rerun only when the formatted string or the Spanned changes.
 */
package app.effects

import androidx.compose.ui.unit.sp
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Has the same name as the Compose stringResource and calls that one by its fully qualified name,
 * so it does not call itself.
 */
@Composable
fun stringResource(resId: Int, vararg formatArgs: Any): AnnotatedString {
    val resString = androidx.compose.ui.res.stringResource(resId, *formatArgs)
    // In inspection mode nothing is parsed, so any markup tags stay in the text as written.
    if (LocalInspectionMode.current) return remember(resString) { AnnotatedString(resString) }
    return remember(resString) {
        HtmlCompat.fromHtml(resString, 0)
    }.spannedToAnnotated()
}

@Composable
fun Spanned.spannedToAnnotated(): AnnotatedString = remember(this) {
    val builder = AnnotatedString.Builder()
    // Styles are added over this same text, so span offsets from the Spanned can be used directly
    // as indices.
    builder.append(this.toString())

    // Querying Any returns every span, and types not matched below are skipped. Overlapping spans
    // each add their own style: bold on 0..5 and italic on 3..8 give bold-italic on 3..5.
    for (span in this.getSpans(0, this.length, Any::class.java)) {
        val start = this.getSpanStart(span)
        val end = this.getSpanEnd(span)

        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> {
                    builder.addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start, end
                    )
                }
                Typeface.ITALIC -> {
                    builder.addStyle(
                        SpanStyle(fontStyle = FontStyle.Italic),
                        start, end
                    )
                }
                Typeface.BOLD_ITALIC -> {
                    builder.addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        ),
                        start, end
                    )
                }
            }
            is UnderlineSpan -> builder.addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start, end
            )
            is ForegroundColorSpan -> builder.addStyle(
                SpanStyle(color = Color(span.foregroundColor)),
                start, end
            )
            is StrikethroughSpan -> builder.addStyle(
                SpanStyle(textDecoration = TextDecoration.LineThrough),
                start, end
            )
            is AbsoluteSizeSpan -> builder.addStyle(
                SpanStyle(fontSize = span.size.sp),
                start, end
            )
        }
    }

    builder.toAnnotatedString()
}

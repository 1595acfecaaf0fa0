/*
 * Provides a Material-style Text composable that resolves one color, folds the separate typography
 * arguments into the given style, and renders through LinkText, which also receives a link span
 * style and a click handler.
 */
package app.ui.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.internal.LinkText

/**
 * modifier has no default, unlike the other parameters; unspecified values such as
 * Color.Unspecified, TextUnit.Unspecified or null leave the style's own value in place when
 * merged.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = NoOpUnitLambda,
    style: TextStyle = LocalTextStyle.current,
    linkStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    onLinkClick: ((String) -> Unit)? = null
) {
    // Explicit color, then the style's color, then the current content color with its alpha
    val actualColor = color.takeOrElse {
        // takeOrElse runs its fallback only when the color is Color.Unspecified, so a specified
        // explicit color skips both lookups.
        style.color.takeOrElse {
            // For example, with no explicit or style color and a content alpha of 0.6, the content
            // color is used with alpha 0.6, replacing its own alpha.
            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        }
    }
    // Arguments are positional, so their order must match LinkText's parameters; the literal 1
    // after maxLines is passed as is, and a null onLinkClick becomes an empty lambda so LinkText
    // always gets a non-null handler.
    LinkText(
        text,
        modifier,
        overflow,
        softWrap,
        maxLines,
        1,
        inlineContent,
        onTextLayout,
        style.merge(
            TextStyle(
                color = actualColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight
            )
        ),
        linkStyle,
        onLinkClick ?: {}
    )
}

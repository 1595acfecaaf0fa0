/*
 * Draws short single-line labels as Compose Text with a shaped background behind padded text. Two
 * base functions, showBadge with a gradient Brush and showTintedBadge with a solid Color, both
 * apply the background before the padding. The other functions wrap them: they turn a String into
 * a remembered AnnotatedString and take colors from LocalContentColor, which must hold a
 * YogaColors or composition fails through error(). showTextWithLeadingIcon adds an inline icon to
 * the text and passes the placeholder map down through showAnnotatedText into Text.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.YogaColors
import app.theme.labelStyle
import app.theme.LocalExtendedColors as LocalContentColor

/**
 * The background is applied before the padding, so the brush fills the padded area as well as the
 * text. maxLines = 1 with the Ellipsis default cuts long text to one line ending in an ellipsis.
 * contentPadding has no default, so each caller must pass it.
 */
@Composable
fun showBadge(
    text: AnnotatedString,
    background: Brush,
    color: Color,
    modifier: Modifier,
    textStyle: TextStyle,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    shape: Shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp),
    contentPadding: PaddingValues,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
) {
    Text(
        text = text,
        modifier = modifier
            .background(background, shape)
            .padding(contentPadding),
        color = color,
        overflow = overflow,
        maxLines = 1,
        inlineContent = inlineContent,
        style = textStyle,
    )
}

/**
 * The solid-color version has no overflow parameter, so Text uses its own default overflow (Clip)
 * when the single line is too long. Its padding defaults to 8dp horizontally and 4dp vertically.
 */
@Composable
fun showTintedBadge(
    text: AnnotatedString,
    background: Color,
    color: Color,
    modifier: Modifier,
    textStyle: TextStyle,
    shape: Shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
) {
    Text(
        text = text,
        modifier = modifier
            .background(background, shape)
            .padding(contentPadding),
        color = color,
        maxLines = 1,
        inlineContent = inlineContent,
        style = textStyle,
    )
}

/**
 * Default arguments are evaluated during composition. If the color is not passed and
 * LocalContentColor does not hold a YogaColors, error() throws IllegalStateException.
 */
@Composable
fun showDefaultLabel(
    modifier: Modifier = Modifier,
    text: String = stringResource(2131886420),
    textStyle: TextStyle = labelStyle(MaterialTheme.typography.bodySmall),
    color: Color = (LocalContentColor.current as? YogaColors)?.accentPrimary
        ?: error("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"),
    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
) {
    // Keying remember on text rebuilds the AnnotatedString only when the string changes.
    val annotatedText = remember(text) { AnnotatedString(text) }
    showBadge(
        text = annotatedText,
        background = Brush.linearGradient(listOf(Color(0xFF9AFFD2), Color(0xFFC2FFA8))),
        color = color,
        modifier = modifier,
        textStyle = textStyle,
        contentPadding = contentPadding,
    )
}

@Composable
fun showTextChip(
    text: String,
    modifier: Modifier,
    textStyle: TextStyle,
    contentPadding: PaddingValues,
) {
    val annotatedText = remember(text) { AnnotatedString(text) }
    // Both the background and the text color come from the same composition local. If that local
    // is not a YogaColors, the first of the two lookups throws.
    showTintedBadge(
        text = annotatedText,
        background = (LocalContentColor.current as? YogaColors)?.backgroundCard
            ?: error("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"),
        color = (LocalContentColor.current as? YogaColors)?.textBlack
            ?: error("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"),
        modifier = modifier,
        textStyle = textStyle,
        contentPadding = contentPadding,
    )
}

@Composable
fun showText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodySmall,
) {
    // The text goes to showAnnotatedText, which sets the fixed translucent background and passes
    // no inline content.
    val annotatedText = remember(text) { AnnotatedString(text) }
    showAnnotatedText(
        text = annotatedText,
        modifier = modifier,
        textStyle = textStyle,
    )
}

/**
 * This function sets the background and the text color. The caller sets the padding only through
 * showTintedBadge's default.
 */
@Composable
fun showAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier,
    textStyle: TextStyle,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
) = showTintedBadge(
    text = text,
    background = Color(0x66E3E3E9),
    color = (LocalContentColor.current as? YogaColors)?.backgroundCard
        ?: error("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"),
    modifier = modifier,
    textStyle = textStyle,
    shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp),
    inlineContent = inlineContent,
)

@Composable
fun showTextWithLeadingIcon(
    text: String,
    leadingIcon: Painter,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
) {
    // The "[icon]" placeholder is replaced by the inline content registered below
    val temp = remember(text) {
        // The resulting text is the icon placeholder, then a space, then the text. For example,
        // "Beginner" is shown as the icon followed by " Beginner".
        buildAnnotatedString {
            appendInlineContent("[icon]")
            append(" ")
            append(text)
        }
    }

    // The map key must equal the id passed to appendInlineContent, or the icon is not drawn at the
    // placeholder. Keying remember on leadingIcon rebuilds the map only when the painter changes.
    val iconMap = remember(leadingIcon) {
        mapOf(
            "[icon]" to InlineTextContent(
                Placeholder(
                    width = 16.sp,
                    height = 16.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                ),
            ) {
                // fillMaxSize makes the icon fill the 16sp placeholder box. Color.Unspecified
                // keeps the painter's own colors. A null contentDescription means accessibility
                // services skip the icon.
                Icon(
                    painter = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.Unspecified,
                )
            },
        )
    }

    showAnnotatedText(
        text = temp,
        modifier = modifier,
        textStyle = textStyle,
        inlineContent = iconMap,
    )
}

package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Returns the receiver itself when it already holds FontWeight.Bold; otherwise only that field is replaced.
 */
fun TextStyle.withFontStyleNormal(): TextStyle {
    return this.takeIf {
        it.fontWeight == FontWeight.Bold
    } ?: this.copy(fontWeight = FontWeight.Bold)
}

fun TextStyle.withFontStyleItalic(): TextStyle {
    return this.takeIf {
        it.fontWeight == FontWeight.Medium
    } ?: this.copy(fontWeight = FontWeight.Medium)
}

fun TextStyle.withFontStyleBold(): TextStyle {
    return this.takeIf {
        it.fontWeight == FontWeight.Normal
    } ?: this.copy(fontWeight = FontWeight.Normal)
}

/**
 * Always makes a copy, even when the color is unchanged.
 */
fun TextStyle.withColor(
    value: Long
): TextStyle = this.copy(color = androidx.compose.ui.graphics.Color(value.toULong()))

object TextStyles {
    @JvmStatic fun withFontStyleNormal(style: TextStyle): TextStyle = style.withFontStyleNormal()
    @JvmStatic fun withFontStyleItalic(style: TextStyle): TextStyle = style.withFontStyleItalic()
    @JvmStatic fun withFontStyleBold(style: TextStyle): TextStyle = style.withFontStyleBold()
    /** welcome2: the medium weight (withFontStyleItalic gives it). */
    @JvmStatic fun withFontStyleMedium(style: TextStyle): TextStyle = style.withFontStyleItalic()
    @JvmStatic fun withColor(style: TextStyle, value: Long): TextStyle = style.withColor(value)
    @JvmStatic fun resolve(style: TextStyle): TextStyle = style.withFontStyleNormal()
    /** The secondary (value) text of the settings rows: the regular weight. */
    @JvmStatic fun secondary(style: TextStyle): TextStyle = style.withFontStyleBold()
    // mellera: the plan description's texts
    /** A header's title: bold. */
    @JvmStatic fun title(style: TextStyle): TextStyle = style.withFontStyleNormal()
    /** Running text: the regular weight. */
    @JvmStatic fun body(style: TextStyle): TextStyle = style.withFontStyleBold()
    /** A section heading or a label: medium. */
    @JvmStatic fun heading(style: TextStyle): TextStyle = style.withFontStyleItalic()
    // mellera end
    /** compose2 (WeightedTextRow): the app's text style, made smaller on narrow screens. */
    @Composable @JvmStatic fun appStyle(style: TextStyle): TextStyle = app.ui.text.adaptiveTextStyle(style)
    @JvmStatic fun withColor(style: TextStyle, value: Color): TextStyle = style.copy(color = value)
}

/**
 * The screen-title styling: the style in bold.
 */
val TextStyle.asScreenTitle: TextStyle
    get() = this.copy(fontWeight = FontWeight.Bold)

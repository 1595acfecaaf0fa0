package app.ui6

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import app.text.rememberAutoSizeTextState

/**
 * A text at [style]'s size, at most [maxFontSize] when that is given, that shrinks until it fits
 * its bounds and [maxLines].
 */
@Composable
fun TextComposable(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    maxFontSize: TextUnit = TextUnit.Unspecified,
) {
    val startStyle = if (maxFontSize.isSpecified) style.copy(fontSize = maxFontSize) else style
    val autoSize = rememberAutoSizeTextState(startStyle, 10.sp)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        style = autoSize.textStyle,
        onTextLayout = autoSize::onTextLayout,
    )
}

/**
 * units: the same shrinking text for an [AnnotatedString], from [textStyle]'s size down to
 * [minFontSize] (EmojiMessageContent's title and text).
 */
@Composable
fun TextComposable(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
    minFontSize: TextUnit = 10.sp,
) {
    val autoSize = rememberAutoSizeTextState(textStyle, minFontSize)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        style = autoSize.textStyle,
        onTextLayout = autoSize::onTextLayout,
    )
}

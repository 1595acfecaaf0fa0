package app.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * One font size for every text that reads [textStyle]: a text that overflows at the current size
 * shrinks it by a tenth, down to [minFontSize], so all of them end at the size the longest needs.
 */
@Stable
class AutoSizeTextState(val style: TextStyle, val minFontSize: TextUnit) {

    var fontSize: TextUnit by mutableStateOf(style.fontSize)
        private set

    val textStyle: TextStyle get() = style.copy(fontSize = fontSize)

    fun onTextLayout(result: TextLayoutResult) {
        if (result.hasVisualOverflow && fontSize.isSpecified && fontSize.value > minFontSize.value) {
            fontSize = (fontSize.value * 0.9f).coerceAtLeast(minFontSize.value).sp
        }
    }
}

@Composable
fun rememberAutoSizeTextState(style: TextStyle, minFontSize: TextUnit): AutoSizeTextState =
    remember(style, minFontSize) { AutoSizeTextState(style, minFontSize) }

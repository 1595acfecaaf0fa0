/*
 * Draws a wheel picker by resolving the text and postfix colours from their styles, then wrapping
 * PickerComposable in a BoxWithConstraints that carries semantics built from the picker state. An
 * explicit style colour wins over textColor, and the selected colour falls back to the resolved
 * style colour. The state must be a WheelPickerState and reaches PickerComposable both cast and
 * uncast.
 */
package app.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Wheel 形式の vertical picker を表示します。
 *
 * @param state [WheelPickerState] を生成して渡します。
 * @param textStyle アイテムのテキストスタイル
 * @param modifier [Modifier]
 */

@Composable
fun BasicText(
    state: ScopeRunner,
    textStyle: TextStyle,
    modifier: Modifier,
    itemSpacing: PaddingValues,
    textColor: Color,
    selectedTextColor: Color,
    unselectedTextSize: TextUnit,
    unselectedTextAlpha: Float,
    postfix: ValuePickerPostfix?,
    textAlignment: Alignment.Horizontal,
    nextArrow: (@Composable BoxScope.() -> Unit)?,
    yearArrow: (@Composable BoxScope.() -> Unit)?,
) {
    val color = textColor
    // Fills in textColor only when the style has no colour of its own, and is rebuilt only when
    // textStyle or color changes.
    val updatedTextStyle = remember(textStyle, color) {
        if (textStyle.color == Color.Unspecified) {
            textStyle.copy(color = color)
        } else {
            textStyle
        }
    }
    // Applies the same fallback to the postfix style, keeping its text and startPadding; a null
    // postfix stays null.
    val updatedPostfix = remember(postfix, color) {
        if (postfix == null) {
            null
        } else if (postfix.textStyle.color == Color.Unspecified) {
            ValuePickerPostfix(postfix.text, postfix.textStyle.copy(color = color), postfix.startPadding)
        } else {
            postfix
        }
    }
    // Example: style colour Unspecified, textColor Red and selectedTextColor Unspecified give Red
    // for both selected and unselected text.
    val postSelectedTextColor = selectedTextColor.takeIf { it.isSpecified } ?: updatedTextStyle.color
    // The as-cast throws ClassCastException for any other ScopeRunner; it runs once per state
    // instance.
    val currentState = remember(state) { state as WheelPickerState<*> }
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit =
        @Suppress("UNCHECKED_CAST")
        remember(currentState) { SliderSemanticsLambda(1, currentState) as SemanticsPropertyReceiver.() -> Unit }

    BoxWithConstraints(
        modifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties),
        content = {
            PickerComposable(
                state = currentState,
                textStyle = updatedTextStyle.copy(color = postSelectedTextColor),
                primaryTextColor = updatedTextStyle.color,
                baseFontSize = unselectedTextSize,
                labelScale = unselectedTextAlpha,
                style = updatedPostfix,
                alignment = textAlignment,
                contentPadding = itemSpacing,
                beforeContent = nextArrow,
                afterContent = yearArrow,
                pickerState = state,
            )
        }
    )
}

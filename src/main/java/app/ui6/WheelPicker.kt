package app.ui6

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.slider.BasicText
import app.slider.StringMapper
import app.slider.ValuePickerPostfix
import app.slider.WheelPickerState

/**
 * A wheel of [items] that starts on [initialItem] (the first item when it is not among them) and
 * shows [visibleItemsCount] items above and below the selected one. Labels come from [itemLabel],
 * by default the item's string form.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> rememberWheelPickerState(
    items: List<T>,
    itemLabel: (T) -> String = StringMapper.INSTANCE as (T) -> String,
    initialItem: T? = null,
    visibleItemsCount: Int = 2,
    itemHeight: Dp = 48.dp,
): WheelPickerState<T> {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    return remember(items, visibleItemsCount, itemHeight, density) {
        WheelPickerState(
            items,
            items.indexOf(initialItem).coerceAtLeast(0),
            itemLabel,
            visibleItemsCount,
            itemHeight,
            density,
            scope,
        )
    }
}

/**
 * The vertical wheel picker of [state] (app.slider.BasicText with StatusPanel's defaults): the
 * selected item in the middle band, an optional [postfix] beside it; items away from the middle
 * shrink towards [unselectedTextSize] and [unselectedTextAlpha] of their height.
 */
@Composable
fun <T> WheelPicker(
    state: WheelPickerState<T>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    postfix: ValuePickerPostfix? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    textStyle: TextStyle = MaterialTheme.typography.headlineLarge,
    textColor: Color = LocalContentColor.current,
    selectedTextColor: Color = Color.Unspecified,
    unselectedTextSize: TextUnit = 16.sp,
    unselectedTextAlpha: Float = 0.15f,
    beforeContent: (@Composable BoxScope.() -> Unit)? = null,
    afterContent: (@Composable BoxScope.() -> Unit)? = null,
) {
    BasicText(
        state,
        textStyle,
        modifier,
        contentPadding,
        textColor,
        selectedTextColor,
        unselectedTextSize,
        unselectedTextAlpha,
        postfix,
        horizontalAlignment,
        beforeContent,
        afterContent,
    )
}

/*
 * Lays out the wheel picker inside its box constraints. It builds a PickerTextLayout for the box
 * size and state, can place content under and over one centred strip that is one item high, and
 * draws the picker on a Canvas that scrolls vertically and reacts to taps. The tick labels and the
 * selected label are produced as Compose state keyed on the offset and the renderer.
 * TickLabelDrawer reads that state when the Canvas draws.
 */
package app.slider

import android.util.Size
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.ui6.ObserveChange
import app.ui.dpToPx

@Composable
internal fun BoxWithConstraintsScope.PickerComposable(
    state: WheelPickerState<*>,
    textStyle: TextStyle,
    primaryTextColor: Color,
    baseFontSize: TextUnit,
    labelScale: Float,
    style: ValuePickerPostfix?,
    alignment: Alignment.Horizontal,
    contentPadding: PaddingValues,
    beforeContent: (@Composable BoxScope.() -> Unit)?,
    afterContent: (@Composable BoxScope.() -> Unit)?,
    pickerState: ScopeRunner
) {
    val width = dpToPx(maxWidth)
    val height = dpToPx(maxHeight)

    val density = LocalDensity.current
    val context = LocalContext.current

    val scope = rememberCoroutineScope()
    // Only height, width and state are keys. A new text style, colour, font size, scale,
    // alignment, padding or postfix style keeps the old layout object until one of these keys
    // changes.
    val renderer = remember(height, width, state) {
        PickerTextLayout(
            context, width, height, textStyle, primaryTextColor, density, baseFontSize,
            labelScale, alignment, contentPadding, state, scope, style
        )
    }

    // This Box is placed before the Canvas, so it sits beneath it; afterContent further down is
    // placed after the Canvas and sits on top.
    if (beforeContent != null) {
        Box(Modifier.fillMaxWidth(1f).height(state.itemHeight).align(Alignment.Center)) {
            beforeContent()
        }
    }

    val scrollableState = state.scrollableState
    // The block calls onScrollStopped only when the observed flag is false, so a scroll ending
    // triggers it and a scroll starting does not.
    ObserveChange(scrollableState.isScrollInProgress) {
        if (!scrollableState.isScrollInProgress) state.onScrollStopped()
    }

    // Labels are built synchronously only in inspection mode (previews); otherwise they are produced later.
    val inspectionMode = LocalInspectionMode.current
    val initialTickLabels = remember(inspectionMode) {
        if (inspectionMode) renderer.createItemDrawInfos() else emptyList()
    }
    // The labels are recomputed whenever the pixel offset or the renderer changes. Outside
    // inspection mode the first frames draw no ticks until this producer runs.
    val tickLabels = produceState(initialTickLabels, renderer.pickerState.getOffsetPx(), renderer) {
        value = renderer.createItemDrawInfos()
    }

    val labelInspectionMode = LocalInspectionMode.current
    val initialLabel = remember(labelInspectionMode) {
        if (labelInspectionMode) {
            val labelState = renderer.pickerState
            val text = labelState.getItem(labelState.selectedIndex) ?: ""
            val rect = PickerTextLayout.measureText(renderer.textPaint, text)
            // In previews only, the selected item's text (empty if the item is null) is measured,
            // and its size and bottom are stored as the max item info before the postfix info is
            // built from them.
            renderer.maxItemInfo.value =
                PickerTextLayout.MaxItemInfo(Size(rect.width(), rect.height()), rect.bottom)
            renderer.createPostfixDrawInfo()
        } else {
            null
        }
    }
    val selectedLabel = produceState(
        initialLabel,
        renderer.label,
        renderer.maxItemInfo.value,
        renderer
    ) {
        value = renderer.createPostfixDrawInfo()
    }

    val tapScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    val canvasModifier = Modifier
        .matchParentSize()
        .scrollable(scrollableState, Orientation.Vertical, flingBehavior = ScrollableDefaults.flingBehavior())
        .pointerInput(interactionSource) { tapGesture(tapScope, textStyle, pickerState) }
    // The drawer holds the State objects, not their values, so new labels redraw the Canvas
    // without a new drawer being built.
    val onDraw = remember(renderer, tickLabels, selectedLabel) {
        TickLabelDrawer(renderer, tickLabels, selectedLabel)
    }
    Canvas(canvasModifier, onDraw)

    if (afterContent != null) {
        Box(Modifier.fillMaxWidth(1f).height(state.itemHeight).align(Alignment.Center)) {
            afterContent()
        }
    }
}

/*
 * Handles a tap on the picker. It checks whether the tap lands within one text line of the
 * vertical centre. If it does not, it animates with a spring one item up or down, as long as the
 * target stays inside the item list.
 */
package app.slider

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isUnspecified
import kotlinx.coroutines.CoroutineScope

// A tap outside the centred line moves the selection one item towards the tapped side.
internal suspend fun CoroutineScope.snapToNearest(
    pointerScope: PointerInputScope,
    textStyle: TextStyle,
    offset: Offset,
    state: ScopeRunner
) {
    // When no line height is set, the font size is used. The centre band is that height in pixels,
    // split evenly above and below the middle.
    val lineHeight = if (textStyle.lineHeight.isUnspecified) textStyle.fontSize else textStyle.lineHeight
    val halfLineHeight = with(pointerScope) { lineHeight.toPx() } / 2
    // For example, with an area 300 px tall and a 40 px line, taps with y from 130 to 170 count as
    // centred and do nothing.
    val isInCenter = pointerScope.size.height / 2f - halfLineHeight <= offset.y &&
        offset.y <= pointerScope.size.height / 2f + halfLineHeight

    if (!isInCenter) {
        val targetIndex = if (offset.y > pointerScope.size.height / 2f) {
            (state as WheelPickerState<*>).selectedIndex + 1
        } else {
            (state as WheelPickerState<*>).selectedIndex - 1
        }

        val wheelState = state as WheelPickerState<*>
        // A target outside the list is ignored, so tapping below the last item does nothing.
        if (targetIndex >= 0 && targetIndex < wheelState.items.size) {
            wheelState.scrollJob?.cancel()
            val targetOffset = wheelState.clampOffset(wheelState.itemSpacingPx * targetIndex)
            // The scroll amount is the current offset minus the target, the same sign that
            // settleAnimationJob uses.
            wheelState.scrollableState.animateScrollBy(wheelState.getOffsetPx() - targetOffset, spring())
        }
    }
}

package app.ui.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.ui6.clampOffset

/**
 * A position provider for a context menu.
 */
@Immutable
class ContextMenuPositionProvider(private val offset: IntOffset) : PopupPositionProvider {
  /**
   * offset is relative to the anchor, so it is added to the anchor's top-left corner.
   */
  override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
    val isLtr = layoutDirection == LayoutDirection.Ltr
    val x = clampOffset(anchorBounds.left + offset.x, popupContentSize.width, isLtr, windowSize.width)
    // Only the horizontal clamp depends on layout direction, and vertical placement always runs
    // top-down.
    val y = clampOffset(anchorBounds.top + offset.y, popupContentSize.height, true, windowSize.height)
    return IntOffset(x, y)
  }
}

/*
 * Places a popup at a fixed offset from its anchor's top-left corner, handing each axis to a
 * Compose foundation helper along with the popup and window sizes. The file suppresses visibility
 * checks so it can reach that helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.foundation.contextmenu.alignPopupAxis

/**
 * A position provider for a context menu.
 */
@Immutable
class ContextMenuPositionProvider(private val offset: IntOffset) : PopupPositionProvider {
  /**
   * The offset is added to the anchor corner before alignment; for example, anchor left 100 with
   * offset x 20 asks for x 120. Only the horizontal axis follows layout direction; the vertical
   * axis is always treated as left-to-right.
   */
  override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
    val isLtr = layoutDirection == LayoutDirection.Ltr
    val x = alignPopupAxis(anchorBounds.left + offset.x, popupContentSize.width, windowSize.width, isLtr)
    val y = alignPopupAxis(anchorBounds.top + offset.y, popupContentSize.height, windowSize.height, true)
    return IntOffset(x, y)
  }
}

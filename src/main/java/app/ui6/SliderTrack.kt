package app.ui6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The slider track drawing under the name its callers use (app.ui.internal.CanvasBorderDrawer). */
object DialogComposables2 {
    /**
     * Draws the track as [drawLinearIndicator] does: [strokeWidth] is the drawn fraction of the width,
     * [size] the line's thickness, [color] a packed Compose colour.
     */
    fun drawSliderTrack(scope: DrawScope, strokeWidth: Float, color: Long, size: Float) {
        scope.drawLinearIndicator(strokeWidth, Color(color.toULong()), size)
    }
}

package app.ui.internal

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui6.DialogComposables2

/**
 * Draws the whole track first, then the part given by [borderWidth] on top of it.
 */
class CanvasBorderDrawer(
    private val borderWidth: Float,
    private val borderColor: Long,
    private val cursorColor: Long
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // minDimension makes both tracks fit the shorter side.
        val size = scope.size.minDimension

        DialogComposables2.drawSliderTrack(
            scope = scope,
            strokeWidth = 1.0f,
            color = borderColor,
            size = size,
        )
        // This is drawn second, so it paints over the 1px base track in the cursor color.
        DialogComposables2.drawSliderTrack(
            scope = scope,
            strokeWidth = borderWidth,
            color = cursorColor,
            size = size,
        )
    }
}

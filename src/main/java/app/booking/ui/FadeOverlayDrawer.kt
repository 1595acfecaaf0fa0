/*
 * Draws the wrapped content first, then paints a full-size tinted rectangle over it whose opacity
 * follows the sheet progress supplier.
 */
package app.booking.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.util.lerp

class FadeOverlayDrawer(
    private val overlayColor: Color,
    private val sheetProgress: () -> Float
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) = with(drawScope) {
        drawContent()

        // Linear mapping, e.g. progress 0.4 gives alpha 0.2; lerp does not clamp, so progress
        // outside 0..1 gives alpha outside 0..0.5.
        val targetAlpha = lerp(0f, 0.50f, sheetProgress())

        drawRect(
            color = overlayColor,
            alpha = targetAlpha
        )
    }
}

/*
 * Paints a brush over content that has already been drawn. Variant 0 is meant for a cache draw
 * scope and hands the drawing to the other variant, which receives a content draw scope.
 */
package app.effects

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class BrushDrawLambda(
    val brush: Brush,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? =
        when (variant) {
            0 -> {
                val c = scope as CacheDrawScope
                val brush: Brush = this.brush
                // Variant 0 passes onDrawWithContent a variant-1 copy with the same brush, and that copy does
                // the drawing.
                c.onDrawWithContent(BrushDrawLambda(brush, 1) as ContentDrawScope.() -> Unit)
            }
            else -> {
                val h = scope as ContentDrawScope
                val e: Brush = this.brush
                h.drawContent()
                // SrcAtop keeps the brush only where drawContent left pixels, so it tints the
                // content's shape rather than filling its bounds.
                h.drawRect(e, blendMode = BlendMode.SrcAtop)
                Unit
            }
        }
}

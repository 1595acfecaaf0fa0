/*
 * Draws the content, then covers the whole draw area with a rectangle in the packed color, using
 * strokeWidth as that rectangle's alpha rather than as a line width.
 */
package app.effects

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ContentDrawLambda(
    val color: Long,
    val strokeWidth: Float,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as ContentDrawScope
        drawScope.drawContent()
        val color: Long = this.color
        val strokeWidth: Float = this.strokeWidth
        drawScope.drawRect(Color(color.toULong()), alpha = strokeWidth)
        return Unit
    }
}

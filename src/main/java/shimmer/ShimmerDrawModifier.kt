/*
 * Ties a ShimmerArea to a layout node. Each placement records the node's window bounds into the
 * area and updates its geometry. Each draw then paints the effect's gradient over the content
 * inside a layer, positioned by the effect's current progress. Drawing is skipped until the area
 * has non-empty bounds.
 */
package shimmer

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnPlacedModifier
import androidx.compose.ui.layout.positionInWindow

internal class ShimmerDrawModifier(
    private val area: ShimmerArea,
    private val effect: ShimmerEffect
) : OnPlacedModifier, DrawModifier {

    override fun onPlaced(
        coordinates: LayoutCoordinates
    ) {
        val position = coordinates.positionInWindow()
        val bounds = Rect(
            position.x,
            position.y,
            position.x + coordinates.size.width,
            position.y + coordinates.size.height
        )

        // Equal bounds skip the update, so repeated placements at the same spot do no geometry
        // work.
        if (bounds != area.bounds) {
            area.bounds = bounds

            // Update area with the new bounds
            area.updateOffset()
        }
    }

    override fun ContentDrawScope.draw() {
        with(effect) {
            if (area.bounds.isEmpty) {
                return
            }

            if (area.currentArea.isEmpty) {
                return
            }

            // Progress 0 puts the gradient centre at center.x minus offset/2, and progress 1 at
            // center.x plus offset/2. With offset 300 and center.x 100, it moves from -50 to 250.
            val offset = area.offset * progress.value + -area.offset / 2 + area.center.x

            shaderMatrix.reset()
            shaderMatrix.postTranslate(offset, 0f)
            // Translation is applied before rotation about the area centre, so the sweep runs
            // along the effect's rotation in degrees.
            shaderMatrix.postRotate(rotation, area.center.x, area.center.y)
            gradient.setLocalMatrix(shaderMatrix)

            val drawSize = size.toRect()
            val canvas = drawContext.canvas

            try {
                // The rect is painted inside a layer saved with maskPaint, so the gradient's blend
                // mode combines only with this content. The restore in finally keeps save and
                // restore balanced if drawing throws.
                canvas.saveLayer(drawSize, maskPaint)

                drawContent()
                canvas.drawRect(
                    drawSize.left,
                    drawSize.top,
                    drawSize.right,
                    drawSize.bottom,
                    paint
                )
            } finally {
                canvas.restore()
            }
        }
    }
}

/*
 * A graphics layer block that gives the layer a fixed 4 dp shadow and clips it to a TriangleShape
 * built from the radius and config.
 */
package app.progress

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class GraphicsLayerLambda(
    private val radius: Float,
    private val shape: TriangleConfig
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.apply {
            shadowElevation = 4.dp.toPx()
            // The qualified this is needed because inside apply a bare shape names the layer's own
            // shape property.
            shape = TriangleShape(Dp(radius), this@GraphicsLayerLambda.shape)
            clip = true
        }
    }
}

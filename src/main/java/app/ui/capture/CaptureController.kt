package app.ui.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer

/** Holds the layer a Capturable records its content into; capture() turns the last drawing into a bitmap. */
class CaptureController(val graphicsLayer: GraphicsLayer) {
    suspend fun capture(): ImageBitmap = graphicsLayer.toImageBitmap()
}

@Composable
fun rememberCaptureController(): CaptureController {
    val layer = rememberGraphicsLayer()
    return androidx.compose.runtime.remember(layer) { CaptureController(layer) }
}

/*
 * Loads a player frame into a Compose state: invoke captures a frame from the optional
 * ExoPlayerState, runs it through ImageHelper.prepare and wraps the result in a BitmapPainter.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import app.data.produce.ImageHelper
import app.playback.ExoPlayerState

class ThumbnailLoader(private val source: ExoPlayerState?) : suspend (MutableState<Painter?>) -> Unit {
    override suspend fun invoke(state: MutableState<Painter?>) {
        var loadedTexture: Painter? = null
        val thumbnailImageBitmap = source?.captureFrame()
        if (thumbnailImageBitmap != null) {
            val preparedBitmap = ImageHelper.prepare(thumbnailImageBitmap)
            loadedTexture = BitmapPainter(preparedBitmap.asImageBitmap())
        }
        // Written even when nothing loaded, so a null source or frame clears any earlier painter.
        state.value = loadedTexture
    }
}

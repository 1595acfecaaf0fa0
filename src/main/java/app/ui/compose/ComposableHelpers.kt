package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.painter.Painter

object ComposableHelpers {
    /**
     * A callback that stays the same object across recompositions and always runs the latest
     * [callback].
     */
    @Composable
    fun rememberCallback(callback: () -> Unit): () -> Unit {
        val current by rememberUpdatedState(callback)
        return remember { { current() } }
    }

    /**
     * painterResource for callers that hold the composer themselves.
     */
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter =
        ResourcePainters.painter(id, composer, changed)
}

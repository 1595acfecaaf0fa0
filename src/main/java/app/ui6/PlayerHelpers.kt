@file:JvmName("PlayerHelpers")

package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.playback.VideoPlayer

/**
 * A VideoPlayer kept for as long as the caller stays in composition: its player lives in the
 * composition's coroutine scope, so it is released when the caller leaves.
 */
@Composable
fun rememberVideoPlayer(startWindow: Int = 0): VideoPlayer {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember { VideoPlayer(context, scope, startWindow) }
}

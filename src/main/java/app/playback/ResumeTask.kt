/*
 * Runs as a coroutine body that switches to the main dispatcher and calls poll on a PositionPoller
 * built from its owning VideoPlayer.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResumeTask(
    private val owner: VideoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { PositionPoller(owner).poll() }
    }
}

/*
 * Suspend callable that, when launched with a coroutine scope, pauses the given video player.
 */
package app.ui2

import app.playback.VideoPlayer
import kotlinx.coroutines.CoroutineScope

internal class AwaitRepositoryLambda(private val repository: VideoPlayer) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.pause()
    }
}

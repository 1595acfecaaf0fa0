/*
 * Resumes playback on the given VideoPlayer when run; the scope argument is not used.
 */
package app.ui2

import app.playback.VideoPlayer
import kotlinx.coroutines.CoroutineScope

class SummerVideoCompletionCoroutine(
    private val viewModel: VideoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.play()
    }
}

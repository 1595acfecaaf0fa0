/*
 * Watches player snapshot state through RepositoryFlow, handing each changed value to
 * ValueCollector along with the boolean state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.playback.VideoPlayer
import kotlinx.coroutines.CoroutineScope

internal class CollectFlowLambda(private val repository: VideoPlayer, private val state: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow never completes on its own, so this suspends until its coroutine is
        // cancelled.
        snapshotFlow(RepositoryFlow(repository, 0)).collect(ValueCollector(0, state))
    }
}

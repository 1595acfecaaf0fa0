package app.home

import kotlinx.coroutines.CoroutineScope

// Jumps to the first playlist item that comes after the last tutorial block.
class SeekSegmentLambda(
    private val host: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val state = host.stateFlow.value
        if (state.tutorialLastBlockIndex != null) {
            // Nothing is selected when no playlist item has a block index beyond
            // the last tutorial block.
            val nextExercise = host.playList.firstOrNull { it.blockIndex > state.tutorialLastBlockIndex } ?: return
            host.select(item = nextExercise, shouldPlay = false)
        }
    }
}

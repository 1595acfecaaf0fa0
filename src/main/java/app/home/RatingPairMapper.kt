/*
 * Maps each PlaybackState to a pair of its playbackState and playWhenReady, and emits that pair
 * downstream.
 */
package app.home

import app.playback.PlaybackState
import kotlinx.coroutines.flow.FlowCollector

class RatingPairMapper(
    val downstream: FlowCollector<Pair<Int, Boolean>?>
) : FlowCollector<PlaybackState> {
    override suspend fun emit(value: PlaybackState) {
        downstream.emit(value.playbackState to value.playWhenReady)
    }
}

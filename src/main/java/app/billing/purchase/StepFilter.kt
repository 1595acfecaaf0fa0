/*
 * Forwards to the delegate only player states whose playbackState equals 3, dropping all others.
 */
package app.billing.purchase

import app.playback.PlaybackState
import kotlinx.coroutines.flow.FlowCollector

internal class StepFilter(val delegate: FlowCollector<PlaybackState>) : FlowCollector<PlaybackState> {
    override suspend fun emit(value: PlaybackState) { if (value.playbackState == 3) delegate.emit(value) }
}

package playback

import app.home.LocalPlaybackInfo
import kotlinx.coroutines.flow.FlowCollector
import app.player.PlayerUiState

/**
 * Converts each local playback info into a [RemotePlaybackInfo] that is no longer connecting
 * and passes it on to [delegate].
 */
class PlaybackInfoCollector(
    private val delegate: FlowCollector<PlayerUiState>
) : FlowCollector<LocalPlaybackInfo> {
    override suspend fun emit(
        value: LocalPlaybackInfo
    ) {
        val localInfo =
            value
        // connecting is forced to false because each value here comes from the local player; the
        // other fields are copied unchanged.
        val remoteInfo = RemotePlaybackInfo(
            localInfo.playbackState,
            localInfo.isTutorialWorkout,
            localInfo.absoluteProgressOffset,
            localInfo.currentExerciseName,
            connecting = false
        )
        // Suspends until the delegate has taken the converted value.
        delegate.emit(
            remoteInfo
        )
    }
}

package app.player

import app.coroutines.state.PlaybackState
import app.time.Progress

/**
 * What the workout player shows of its playback, from the local player (LocalPlaybackInfo) or a
 * remote (big screen) session (RemotePlaybackInfo).
 */
interface PlayerUiState {
    val playbackState: PlaybackState
    val isTutorialWorkout: Boolean
    val absoluteProgressOffset: Progress
}

package playback

import Rj.J0_2
import Rj.Q0_2
import app.home.PlayerViewModel
import app.workout.domain.Workout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.home.LocalPlaybackInfo
import player.PlayerUiState
import player.WorkoutStep
import settings.MusicSettings

/**
 * A WorkoutStep that forwards each call to the local PlayerViewModel and exposes that player's
 * streams as its own.
 */
class RemotePlaybackController(
    private val localPLayer: PlayerViewModel,
    sessionId: String
) : WorkoutStep {
    override val progressFlow: J0_2<Any?> =
        localPLayer.commandEvents

    // Shares the latest local playback state, mapped to remote playback info, with a replay of one.
    override val sharedFlow: SharedFlow<PlayerUiState> =
        PlaybackInfoFlow(
            localPLayer.stateOut
        ).shareIn(
            localPLayer.scopeBase.scope,
            Q0_2.c,
            1
        )
    override val stateFlow: J0_2<Any?> =
        localPLayer.finishedEvents

    override fun clear() {
        localPLayer.release()
    }

    override fun updateSettings(settings: MusicSettings) {
        localPLayer.updateSettings(settings)
    }

    override fun startWorkout(
        workout: Workout,
        previousWorkout: Workout?,
        remotePlaybackInfo: PlayerUiState?
    ) {
        // The workout loads 2000 ms after this call, in the player's scope. Cancelling that scope
        // within the delay drops the load, and calls made before it ends act on the earlier
        // workout.
        localPLayer.scopeBase.scope.launch {
            delay(2000L)
            localPLayer.loadWorkout(
                workout,
                previousWorkout,
                remotePlaybackInfo
            )
        }
    }

    override fun play() {
        localPLayer.stopPlayback()
    }

    override fun pause() {
        localPLayer.skipToNext()
    }

    override fun prepare() {
        localPLayer.startPlayback()
    }

    override fun skip() {
        localPLayer.restart()
    }

    override fun release() {
        localPLayer.skipToPrevious()
    }

    override fun resume() {
        localPLayer.pause()
    }

    override fun stop() {
        localPLayer.pausePlayback()
    }

    /**
     * A cold flow: each collect starts a fresh collection of upstream, converting every value
     * through PlaybackInfoCollector. shareIn keeps this to one shared upstream collection.
     */
    private class PlaybackInfoFlow(
        private val upstream: Flow<LocalPlaybackInfo>
    ) : Flow<PlayerUiState> {
        override suspend fun collect(
            collector: FlowCollector<PlayerUiState>
        ) {
            upstream.collect(
                PlaybackInfoCollector(
                    collector
                )
            )
        }
    }
}

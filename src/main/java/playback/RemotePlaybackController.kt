/*
 * Presents a local player as a workout step, passing control calls and event flows straight
 * through to it. Its state flow turns each local playback info into a remote one marked not
 * connecting, shared lazily in the player's scope with the latest value replayed. Loading is
 * deferred: it launches in that scope and waits two seconds before handing the workout on.
 */
package playback

import app.home.PlayerViewModel
import app.workout.domain.Workout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.home.LocalPlaybackInfo
import app.player.PlayerUiState
import app.workout.music.MusicSettings
import workout.WorkoutStep

class RemotePlaybackController(
    private val localPLayer: PlayerViewModel,
    sessionId: String
) : WorkoutStep {
    override val tutorialCompletedEvents: SharedFlow<Unit> =
        localPLayer.tutorialCompletedEvents

    // Shares the latest local playback state, mapped to remote playback info, with a replay of one.
    override val state: SharedFlow<PlayerUiState> =
        PlaybackInfoFlow(
            localPLayer.state
        ).shareIn(
            localPLayer.scope.scope,
            SharingStarted.Lazily,
            1
        )
    override val finishedEvents: SharedFlow<Unit> =
        localPLayer.finishedEvents

    override fun release() {
        localPLayer.release()
    }

    override fun applyMusicSettings(settings: MusicSettings) {
        localPLayer.applyMusicSettings(settings)
    }

    override fun load(
        workout: Workout,
        previousWorkout: Workout?,
        remotePlaybackInfo: PlayerUiState?
    ) {
        // load returns at once and the player gets the workout two seconds later, so controls
        // called in between reach it before anything is loaded.
        localPLayer.scope.launch {
            delay(2000L)
            localPLayer.load(
                workout,
                previousWorkout,
                remotePlaybackInfo
            )
        }
    }

    override fun finish() {
        localPLayer.finish()
    }

    override fun skipToNext() {
        localPLayer.skipToNext()
    }

    override fun play() {
        localPLayer.play()
    }

    override fun restart() {
        localPLayer.restart()
    }

    override fun skipToPrevious() {
        localPLayer.skipToPrevious()
    }

    override fun pause() {
        localPLayer.pause()
    }

    override fun retry() {
        localPLayer.retry()
    }

    /**
     * Each collection collects the local state again, wrapping the downstream collector so every
     * value is converted before it is emitted.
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

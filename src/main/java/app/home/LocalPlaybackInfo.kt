/*
 * Immutable snapshot of what the player screen shows, built from a RawState by StateMapper. It
 * fills in the PlayerUiState playback state, tutorial flag and absolute progress offset, and adds
 * per-exercise progress, video size, intro countdown and error fields.
 */
package app.home

import androidx.media3.common.VideoSize
import app.coroutines.state.PlaybackState
import app.playback.ExoPlayerState
import app.player.PlayerUiState
import app.time.Progress
import app.time.Seconds

/**
 * The defaults describe a paused player that is still loading, with zero progress, nothing
 * selected and no error.
 */
data class LocalPlaybackInfo(
    val exoPlayerState: ExoPlayerState,
    override val playbackState: PlaybackState = PlaybackState.PAUSE,
    override val isTutorialWorkout: Boolean =false,
    override val absoluteProgressOffset: Progress = Seconds(0L),
    val currentExerciseId: Int? = null,
    val currentExerciseIndex: Int = 0,
    val progressSegments: List<Progress> = emptyList(),
    val currentExerciseProgress: Progress = Seconds(0L),
    val videoSize: VideoSize? =null,
    val introTimeLeft: Progress? = null,
    val loading: Boolean = true,
    val currentExerciseName: String = "",
    val showError: Boolean = false,
    val videoTutorialFinishedOverlay: Boolean =false
): PlayerUiState

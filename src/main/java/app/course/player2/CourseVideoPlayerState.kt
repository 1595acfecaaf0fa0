/*
 * Immutable snapshot of the course video player screen that implements StateSignal; defaultState
 * starts with controls visible, no error, no player and position zero.
 */
package app.course.player2

import errors.ErrorState
import app.mvi.StateSignal
import app.playback.ExoPlayerState

data class CourseVideoPlayerState(
    val loading: Boolean,
    val fullScreenLoading: Boolean,
    val error: ErrorState?,
    val exoPlayerState: ExoPlayerState?,
    val playerControlsAreVisible: Boolean,
    val showExitDialog: Boolean,
    val currentVideoPosition: Float,
    val isSliderTouched: Boolean,
): StateSignal {
    companion object {
        /**
         * Starting value: nothing is loading, the exit dialog is hidden, the slider is untouched,
         * and exoPlayerState stays null until one is supplied.
         */
        val defaultState = CourseVideoPlayerState(
            loading = false,
            fullScreenLoading = false,
            error = null,
            exoPlayerState = null,
            playerControlsAreVisible = true,
            showExitDialog = false,
            currentVideoPosition = 0F,
            isSliderTouched = false,
        )
    }
}

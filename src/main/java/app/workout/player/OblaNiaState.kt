/*
 * Immutable player screen state where every field but the workout point has a default. Two derived
 * views read it: resolveLoadingState chooses the loading indicator and shouldShowTutorial decides
 * tutorial visibility.
 */
package app.workout.player

import app.home.LocalPlaybackInfo
import app.mvi.StateSignal
import app.navigation.WorkoutPoint
import app.player.PlayerUiState
import java.time.Duration
import util.functions.ChannelScope

data class OblaNiaState(
    val videoScreenSharedDataModel: WorkoutPoint,
    val mode: WorkoutRoute = WorkoutRoute.Local,
    val playbackInfo: PlayerUiState? = null,
    val isInGetReadyState: Boolean = false,
    val tutorialController: ChannelScope? = null,
    val showPlayerControls: Boolean = false,
    val currentOverlay: WorkoutOverlay = NoneOverlay,
    val stopwatch: Duration = Duration.ZERO,
    val generalLoading: Boolean = false,
    val videoTutorialFinishedOverlay: Boolean = false,
    val bigScreenModeAvailable: Boolean = false

) : StateSignal {

    /**
     * Null unless playbackInfo is a LocalPlaybackInfo, so local-only fields are reached through
     * it.
     */
    val playbackInfoOverlay get() = playbackInfo as? LocalPlaybackInfo

    // Initial loading while no playback info exists yet, or while a local workout is starting
    fun resolveLoadingState(): WorkoutPhase {
        val isWorkoutLoading = playbackInfoOverlay?.let {
            it.loading && it.currentExerciseIndex == 0 && (playbackInfo?.isTutorialWorkout == true || (videoScreenSharedDataModel as? WorkoutPoint.PlanPoint)?.videoTutorial == null)
        } ?: (playbackInfo == null)
        // An error in local playback wins over both loading flags; for example, generalLoading
        // true with showError true still yields None.
        return when {
            playbackInfoOverlay?.showError == true -> WorkoutPhase.None
            generalLoading -> WorkoutPhase.Circular
            isWorkoutLoading -> WorkoutPhase.Initial
            else -> WorkoutPhase.None
        }
    }

    /**
     * Controls must be shown; during get-ready the tutorial also needs an active controller.
     */
    val shouldShowTutorial get() = showPlayerControls && (!isInGetReadyState || tutorialController?.isActive() == true)
}

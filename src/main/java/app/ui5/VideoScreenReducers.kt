package app.ui5

import app.workout.player.NoneOverlay
import app.workout.player.OblaNiaState
import app.workout.player.WorkoutOverlay
import app.workout.player.WorkoutRoute

/** The player screen's state changes, given to Transaction.modify by VideoViewModel. */
object VideoScreenReducers {

    fun setGeneralLoading(isLoading: Boolean): OblaNiaState.(OblaNiaState) -> OblaNiaState = { copy(generalLoading = isLoading) }

    /** Leaves the get-ready state: the workout itself starts. */
    val beginWorkout: OblaNiaState.(OblaNiaState) -> OblaNiaState = { copy(isInGetReadyState = false) }

    /** Back from the big (cast) screen to this device; the exit overlay closes. */
    val exitBigScreenMode: OblaNiaState.(OblaNiaState) -> OblaNiaState = { copy(mode = WorkoutRoute.Local, currentOverlay = NoneOverlay) }

    /** The workout now plays on the big (cast) screen; the cast overlay closes. */
    val connectRemotePlayer: OblaNiaState.(OblaNiaState) -> OblaNiaState = { copy(mode = WorkoutRoute.Remote, currentOverlay = NoneOverlay) }

    val dismissBigScreenModeDialog: OblaNiaState.(OblaNiaState) -> OblaNiaState = { copy(bigScreenModeAvailable = false) }

    val hideControls: OblaNiaState.(OblaNiaState) -> OblaNiaState = { copy(showPlayerControls = false) }

    val showControls: OblaNiaState.(OblaNiaState) -> OblaNiaState = { copy(showPlayerControls = true) }

    /** Shows [overlay] over the player (NoneOverlay: none). */
    fun switchOverlay(overlay: WorkoutOverlay): OblaNiaState.(OblaNiaState) -> OblaNiaState = { copy(currentOverlay = overlay) }
}

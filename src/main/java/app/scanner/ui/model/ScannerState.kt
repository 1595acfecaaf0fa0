package app.scanner.ui.model

import app.error.AppError
import app.mvi.StateSignal
import app.navigation.WorkoutPoint

/**
 * State of the big-screen scanner (ScannerViewModel): loading and ready flags, the error of the
 * last Init/Load run, and the workout the scan opens on the big screen (null until Load).
 */
data class ScannerState(
    val isLoading: Boolean,
    val isReady: Boolean,
    val error: AppError?,
    val workoutPoint: WorkoutPoint?,
) : StateSignal {
    companion object {
        /** Not loaded, not ready, no error and no workout yet. */
        val initial = ScannerState(isLoading = false, isReady = false, error = null, workoutPoint = null)
    }
}

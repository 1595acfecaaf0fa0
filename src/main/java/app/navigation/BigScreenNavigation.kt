package app.navigation

import androidx.navigation.NavController
import app.ui5.OblaNiaDestination
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Opens [workoutPoint] in the player in control mode: the scanned big-screen code is the remote
 * session's id (VideoViewModel then plays through a RemotePlaybackController). The scanner is
 * taken off the back stack first.
 */
fun NavController.openBigScreenWorkout(workoutPoint: WorkoutPoint, result: Barcode) {
    val controlMode = WorkoutPoint.ControlModeInfo(sessionId = result.rawValue.orEmpty())
    val point = when (workoutPoint) {
        is WorkoutPoint.SeriesPoint -> workoutPoint.copy(startInControlMode = controlMode)
        is WorkoutPoint.ZenlaToPoint -> workoutPoint.copy(startInControlMode = controlMode)
        is WorkoutPoint.PlanPoint -> workoutPoint.copy(startInControlMode = controlMode)
    }
    popBackStack()
    OblaNiaDestination.navigateWithTypedArgs(this, point) { launchSingleTop = true }
}

/**
 * The scan without a workout: the first commit has no pairing screen, so the scanner closes and the
 * user is back where the setup started.
 */
fun NavController.openBigScreenPairing(result: Barcode) {
    popBackStack()
}

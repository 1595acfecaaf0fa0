/*
 * Holds scanner screen state and turns events into state changes, analytics events and one-off
 * effects. Construction dispatches Init, which clears any error and then marks the screen ready in
 * a launched block. Load copies the optional WorkoutPoint into state. Scan and Close record
 * analytics and emit StartScan or a back navigation. A Result event picks the next destination
 * depending on whether a WorkoutPoint was supplied.
 */
package app.scanner.ui

import app.analytics7.VideoScreenAnalytics
import app.error.AppError
import app.mvi.ErrorLogger
import app.mvi.StateViewModel
import app.navigation.WorkoutPoint
import app.navigation.compose.Destination
import app.navigation.openBigScreenPairing
import app.navigation.openBigScreenWorkout
import analytics3.BiggerScreenStepOneClickEvent
import app.scanner.analytics.ScannerCameraOpenedEvent
import app.scanner.ui.model.ScannerEffect
import app.scanner.ui.model.ScannerEvent
import app.scanner.ui.model.ScannerState
import kotlinx.coroutines.CoroutineDispatcher

class ScannerViewModel(private val screen: WorkoutPoint?, private val analyticsTracker: VideoScreenAnalytics, dispatcher: CoroutineDispatcher, logger: ErrorLogger) : StateViewModel<ScannerState, ScannerEvent, ScannerEffect>(ScannerState.initial, dispatcher, logger) {

    init {
        handleEvent(ScannerEvent.Init)
    }

    /**
     * Errors raised while handling Init or Load are kept in state for the screen to render; errors
     * from any other event go out once as a ShowError effect.
     */
    override fun Transaction.onError(appError: AppError) {
        if (event != ScannerEvent.Init && event != ScannerEvent.Load) {
            sendEffect(ScannerEffect.ShowError(appError))
        } else {
            modify { it.copy(error = appError) }
        }
    }

    override fun Transaction.onLoading(flag: Boolean) {
        modify { it.copy(isLoading = flag) }
    }

    override fun Transaction.handleEvent() {
        val event = this.event
        if (event == ScannerEvent.Init) {
            // Clearing the error first means a repeated Init hides a previous failure before the
            // new attempt runs.
            modify { it.copy(error = null) }
            launchInTransaction(showLoading = true) { modify { state -> state.copy(isReady = true) } }
        } else if (event == ScannerEvent.Load) {
            launchInTransaction { modify { state -> state.copy(workoutPoint = screen) } }
        } else if (event == ScannerEvent.Scan) {
            analyticsTracker.trackEvent(BiggerScreenStepOneClickEvent("open_camera"))
            // The scan itself runs in CodeScannerHandler, and the camera-opened event is tracked
            // after StartScan is sent.
            sendEffect(ScannerEffect.StartScan)
            analyticsTracker.trackEvent(ScannerCameraOpenedEvent())
        } else if (event == ScannerEvent.Close) {
            analyticsTracker.trackEvent(BiggerScreenStepOneClickEvent("close"))
            sendEffect(ScannerEffect.Navigate(Destination { it.popBackStack() }))
        } else if (event is ScannerEvent.Result) {
            val workoutPoint = screen
            // With a WorkoutPoint the scanned result opens the big-screen workout for that point;
            // without one it opens big-screen pairing with only the result.
            val command = if (workoutPoint != null) {
                Destination { it.openBigScreenWorkout(workoutPoint, event.result) }
            } else {
                Destination { it.openBigScreenPairing(event.result) }
            }
            sendEffect(ScannerEffect.Navigate(command))
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}

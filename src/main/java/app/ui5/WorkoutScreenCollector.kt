/*
 * Ends a workout each time a Unit is emitted. It cancels the view model's timer job, hides an
 * onboarding loader if one is showing, logs a close or finish analytics event and pauses playback.
 * On the finish path it may briefly show reactions. The steps run in order on the collecting
 * coroutine, and the last two always reset the play and stop controls before playback finishes.
 */
package app.ui5

import analytics3.PlayerTrainingCompleteEvent
import app.device.OnboardingLoader
import app.mvi.BaseViewModel
import app.coroutines.state.PlaybackState
import app.workout.WorkoutContent
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class WorkoutScreenCollector(val viewModel: VideoViewModel, val eventSink: BaseViewModel.StateScope) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        app.ui6.I_2.f(coroutineContext)
        val timer = viewModel.timer
        // The job is both cancelled and cleared, so later code sees no running timer.
        timer.job?.cancel()
        timer.job = null
        if (viewModel.loaderState.value is OnboardingLoader) {
            viewModel.updateLoader(eventSink, false)
        }
        // The `== true` check sends a null closeRequested down the finish path, the same as false.
        if (viewModel.closeRequested == true) {
            viewModel.analytics.track(PlayerTrainingCompleteEvent.create("close"))
            viewModel.setPlaybackState(PlaybackState.PAUSE)
        } else {
            viewModel.analytics.track(PlayerTrainingCompleteEvent.create("finish"))
            val program = viewModel.workout as? WorkoutContent.Program
            // Only a Program whose info is marked final skips the reactions; a non-Program workout
            // or a null info takes the two-second path.
            if (program?.info?.isFinal == true) {
                viewModel.setPlaybackState(PlaybackState.PAUSE)
            } else {
                // Show the reactions button for two seconds before hiding it again
                eventSink.changeState(UiStateReducer.RESET)
                viewModel.setPlaybackState(PlaybackState.PAUSE)
                // `delay` suspends, so cancelling the collector during these 2000 ms skips the
                // remaining steps, including STOP and finishPlayback.
                delay(2000L)
                eventSink.changeState(UiStateReducer.START)
            }
            viewModel.analytics.trackScreen("player_main_workout__screen__load")
        }
        // This runs on both the close and finish paths, and only after any delay has elapsed.
        eventSink.changeState(UiStateReducer.STOP)
        viewModel.finishPlayback()
    }
}

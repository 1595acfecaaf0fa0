/*
 * Reads the first value of the should-show-workout-quiz flag through the navigator and sends a
 * NavigateTo effect. A true flag routes to the quit quiz through NavRouteAction kind 1; a false
 * flag routes to NavigationAction(26).
 */
package app.ui5

import app.ui.NavigationAction
import app.prefs.GetFlagFlow
import kotlinx.coroutines.flow.first
import app.mvi.StateViewModel
import app.navigation.compose.Destination
import app.workout.player.PlayerEvent
import app.function.WorkoutQuizGate

class NavigationCheckJob(private val viewModel: VideoViewModel) {
    suspend fun run(transaction: StateViewModel.Transaction) {
        // The cast throws ClassCastException if the navigator is not a WorkoutQuizGate.
        val gate = viewModel.navigator as WorkoutQuizGate
        val useCase = GetFlagFlow(
            gate.shouldShowWorkoutQuizInteractor.repository.store.flag()
        )
        // Only the flag's current first value is read; later changes do not resend the effect.
        val shouldShow = useCase.first()
        val action: Destination = if (shouldShow) {
            NavRouteAction(viewModel, 1)
        } else {
            NavigationAction(26)
        }
        StateViewModel.sendEffect(viewModel, transaction, PlayerEvent.NavigateTo(action))
    }
}

/*
 * Loads the current plan day workout from the view model's environment and writes it into state
 * through a SetDataReducer; FinalQuizViewModel runs it as the block of a loading transaction.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope
import app.consent.api.CurrentPlanDayWorkout
import quizfinalmodel.NordeRoEvent
import app.consent.api.NordeRoWorkoutState
import shared.SetDataReducer
import app.mvi.StateViewModel

public class FinalQuizLoader(viewModel: FinalQuizViewModel) :
    suspend (StateViewModel.Transaction<NordeRoWorkoutState, NordeRoEvent>, CoroutineScope) -> Unit {
    public val viewModel: FinalQuizViewModel

    init {
        this.viewModel = viewModel
    }

    override suspend fun invoke(event: StateViewModel.Transaction<NordeRoWorkoutState, NordeRoEvent>, scope: CoroutineScope) {
        val data: CurrentPlanDayWorkout = viewModel.environment.loadNordeRo()
        // This runs only after the suspending load returns, so a load that throws leaves state
        // unchanged.
        event.modifyState(SetDataReducer(data, 12))
    }
}

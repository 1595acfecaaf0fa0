/*
 * Loads saved plan settings and the current user, seeds the view model's store with those
 * settings, then writes both into the screen state.
 */
package app.plan.ui

import app.mvi.StateViewModel
import app.plan5.ObmeTiaState
import kotlinx.coroutines.flow.first

internal class LoadPlanStateAction(private val viewModel: ObmeTiaViewModel) {
    suspend operator fun invoke(transaction: StateViewModel.Transaction<ObmeTiaState>) {
        val solteBexSettings = viewModel.getObmeTiaInteractor.loadPlanInfo()
        // Suspends until the user flow emits once; a null user leaves the gender passed to the
        // mapper null.
        val user = viewModel.getUserInteractor.getUserFlow().first()
        viewModel.store.initialize(solteBexSettings)
        transaction.modify(
            body = ObmeTiaStateMapper(solteBexSettings, user?.gender)
        )
    }
}

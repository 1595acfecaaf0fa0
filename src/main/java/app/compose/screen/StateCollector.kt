package app.compose.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import app.mvi.StateViewModel
import app.navigation.PlanType
import app.gender.Gender

/**
 * Updates the state for the given plan and applies the user's gender to the view state.
 */
class StateCollector(
    val viewModel: PlanDescriptionViewModel,
    val item: PlanType,
) : suspend (StateViewModel<*, *, *>.Transaction, CoroutineScope) -> Unit {

    /**
     * Runs updateState before reading the user, and only then replaces the state.
     */
    override suspend fun invoke(transaction: StateViewModel<*, *, *>.Transaction, scope: CoroutineScope) {
        viewModel.updateState(viewModel.viewState, item.key)
        val user = viewModel.userInteractor.get().firstOrNull()
        // A null user or a flow that ends without emitting falls back to Gender.DEFAULT.
        val gender = user?.gender ?: Gender.DEFAULT
        transaction.modify { viewModel.createState(item, gender) }
    }
}

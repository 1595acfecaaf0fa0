package app.plans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.state.SolteBex
import app.plan2.SolteBexLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The "My plan" tab's view model: the user's current personal plan, loaded once through the plan
 * repository ([SolteBexLoader] over WorkoutPlanSync, GET of the current plan).
 * [plan] is null while loading, then the loaded plan or the failure.
 */
class PlanTabViewModel(
    private val solteBexLoader: SolteBexLoader,
) : ViewModel() {

    private val planFlow = MutableStateFlow<Result<SolteBex>?>(null)

    val plan: StateFlow<Result<SolteBex>?> = planFlow.asStateFlow()

    init {
        viewModelScope.launch {
            planFlow.value = try {
                Result.success(solteBexLoader.loadSolteBex(resetCache = false))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}

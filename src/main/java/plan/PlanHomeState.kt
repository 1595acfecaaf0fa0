/*
 * Holds the view model and its collected state, plus a derived loading flag that updates readers
 * only when isLoading changes.
 */
package plan

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.home2.HomeState
import app.consent2.MainScreenViewModel

class PlanHomeState(viewModel: MainScreenViewModel, uiState: State<HomeState>) {
  val viewModel = viewModel
  val uiState = uiState
  val derivedState = derivedStateOf {
    this.uiState.value.isLoading
  }
}

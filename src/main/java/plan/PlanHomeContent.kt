/*
 * Shows a plan dialog as a bottom sheet. Its texts come from the PlanDialogModel, and its loading
 * flag comes from the activity-scoped MainScreenViewModel. The positive and negative buttons send
 * the model's matching events to that view model. PlanPopupLoader is launched once when the
 * content enters composition.
 */
package plan

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.consent2.MainScreenViewModel
import app.plandialog.PlanDialogModel
import app.ui6.analyticsTracker
import app.ui6.findActivity
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.formatted
import app.ui.strings.resource
import kotlinx.coroutines.CoroutineScope
import dialog.bottomsheet.BottomSheetDialogWithAction
import dialog.bottomsheet.BottomSheetDialogWithActionModel

@Composable
fun PlanHomeContent(model: PlanDialogModel) {
  val context = LocalContext.current
  // The `as` cast throws if the found activity is not a ComponentActivity; remember limits the
  // lookup to the first composition.
  val activity = remember { context.findActivity() as ComponentActivity }
  // Scoped to the host activity.
  val viewModel: MainScreenViewModel = viewModel(
    MainScreenViewModel::class.java,
    activity,
    null,
    activity.defaultViewModelProviderFactory,
  )
  val uiState = viewModel.state.collectAsState()
  // Created once with no keys, so it keeps the view model and state holder from the first
  // composition.
  val state = remember { PlanHomeState(viewModel, uiState) }

  val dataLoader = analyticsTracker()
  // The Unit key means this runs once per entry into composition and is not restarted when model
  // changes.
  LaunchedEffect(Unit) {
    (PlanPopupLoader(dataLoader, model, null) as suspend CoroutineScope.() -> Unit)()
  }

  val title = UiText.resource(model.title)
  val subtitle = formatted(model.subtitle)
  val positiveText = ResourceString(model.positiveButtonText)
  val negativeText = ResourceString(model.negativeButtonText)
  // Reading the derived value here makes this content recompose only when isLoading flips.
  val isLoading = state.derivedState.value as Boolean
  val dialogModel = BottomSheetDialogWithActionModel(
    title = title,
    subtitle = subtitle,
    positiveButtonText = positiveText,
    negativeButtonText = negativeText,
    loading = isLoading,
  )

  // The keys rebuild the handler only when state or model changes, keeping the same lambda
  // instance across other recompositions.
  val onNewAction = remember(state, model) {
    {
      state.viewModel.handleEvent(model.positiveEvent)
    }
  }

  val onForeignFamilyAction = remember(state, model) {
    {
      state.viewModel.handleEvent(model.negativeEvent)
    }
  }

  BottomSheetDialogWithAction(
    model = dialogModel,
    onPositive = onNewAction,
    onNegative = onForeignFamilyAction,
  )
}

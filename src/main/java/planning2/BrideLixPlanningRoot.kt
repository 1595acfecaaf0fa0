/*
 * Builds the planning screen's view model on first use, then connects it both ways. State comes in
 * through collectAsState. Clicks and time-picker results go out as events to handleEvent. The view
 * model's effects come back and are carried out here as navigation or snackbars. ScreenLoad is
 * sent when the screen enters composition.
 */
package planning2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.dates.NavigateToDestination
import app.dates.OnBackClick
import app.dates.OnChangeTimeClick
import app.dates.ScreenLoad
import app.dates.ShowErrorToast
import app.dates.ShowSuccessToast
import app.di.rememberAppComponent
import app.mvi.CollectEffects
import app.nav.Environment2
import app.navigation.compose.LocalNavController
import app.ui.scaffold.ScreenScaffold
import app.ui.snackbar.LocalSnackbarController
import app.user2.LastSeenInteractor
import dialog.bottomsheet.TimePickerDialogDestination
import dialog.bottomsheet.TimePickerDialogResult
import kotlinx.coroutines.Dispatchers
import screens.BrideLixPlanningContent

/**
 * The first-workout planning screen (first_workout_planning_screen): its view model from the app's graph,
 * back and close above the content, the time picker's choice handed on, each effect run on the screen.
 */
@Composable
fun BrideLixPlanningRoot() {
    // The identity lambda keeps the whole app component, whose providers supply the tracker and
    // the user repository below.
    val component = rememberAppComponent { it }
    val context = LocalContext.current
    // The initializer runs only when the current ViewModelStoreOwner holds no view model of this
    // type. Recompositions and configuration changes reuse the stored one, so the context and
    // component captured here are those of its first creation.
    val viewModel: BrideLixPlanningViewModel = viewModel(factory = viewModelFactory {
        initializer {
            BrideLixPlanningViewModel(
                component.analyticsTrackerProvider.get(),
                LastSeenInteractor(component.userRepositoryProvider.get()),
                NotificationManagerCompat.from(context),
                object : Environment2 {},
                Dispatchers.Default,
            )
        }
    })
    // Recomposes on every state change; state.loading drives the scaffold's loading display.
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val snackbar = LocalSnackbarController.current
    // The Unit key makes this run once per entry into composition, not on recomposition. Leaving
    // and re-entering the screen sends ScreenLoad again to the same surviving view model.
    LaunchedEffect(Unit) { viewModel.handleEvent(ScreenLoad) }
    // Only these three effect types are acted on; this when statement skips any other effect
    // without doing anything.
    CollectEffects(viewModel) { effect ->
        when (effect) {
            is NavigateToDestination -> effect.destination.navigate(navController)
            is ShowErrorToast -> snackbar.showError(effect.message)
            is ShowSuccessToast -> snackbar.showSuccess(effect.message)
        }
    }
    // Each result the picker returns is taken as a TimePickerDialogResult. Its chosen time goes
    // back to the view model as OnChangeTimeClick, so the view model decides what the new time
    // changes.
    TimePickerDialogDestination.observeResult(navController) { result ->
        viewModel.handleEvent(OnChangeTimeClick((result as TimePickerDialogResult).chosenTime))
    }
    ScreenScaffold(isLoading = state.loading, topBar = {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back is not popped here. The view model gets OnBackClick, and any move comes back as
            // a NavigateToDestination effect.
            IconButton(onClick = { viewModel.handleEvent(OnBackClick) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            // The weighted spacer takes the free width, so back stays at the start and close is
            // pushed to the end.
            Box(Modifier.weight(1f))
            IconButton(onClick = OnNewEventAction(viewModel::handleEvent, 0)) { Icon(Icons.Filled.Close, contentDescription = "Close") }
        }
    }) {
        // The content gets the same handleEvent, so all input from the screen body reaches the
        // view model by the same path as the top bar's clicks.
        BrideLixPlanningContent(state, viewModel::handleEvent, Modifier.fillMaxSize())
    }
}

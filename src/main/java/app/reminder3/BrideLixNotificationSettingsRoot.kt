/*
 * Builds the view model for the first workout's notification settings, pulling its dependencies
 * from the app component and the context, and then only renders its state. Every user input goes
 * to the view model's handleEvent: the load, the lifecycle observer, back, the close icon and the
 * content's own events. Effects come back out and go to navigation, the snackbar or the context
 * through BrideLixNotificationEffect.
 */
package app.reminder3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.activity.ConsentStore
import app.di.rememberAppComponent
import app.events2.UiAction
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.ui.scaffold.ScreenScaffold
import app.ui.snackbar.LocalSnackbarController
import app.user2.LastSeenInteractor
import kotlinx.coroutines.Dispatchers
import preferences.TimestampStore
import java.time.LocalDateTime

/**
 * The first workout's notification settings (first_workout_notification_settings_screen) for the reminder at
 * [reminderDate]: its view model from the app's graph, which tries the reminder as the screen is created
 * (BrideLixLifecycleObserver); the close mark and back go to the view model; effects run through
 * BrideLixNotificationEffect.
 */
@Composable
fun BrideLixNotificationSettingsRoot(reminderDate: LocalDateTime) {
    val component = rememberAppComponent { it }
    val context = LocalContext.current
    // The initializer runs only when the ViewModel store has no instance for this screen yet, so a
    // different reminderDate on a later recomposition does not reach an existing view model.
    val viewModel: BrideLixReminderViewModel = viewModel(factory = viewModelFactory {
        initializer {
            // ConsentStore, TimestampStore and LastSeenInteractor are built here for each new view
            // model, while the other dependencies come from the component's providers.
            BrideLixReminderViewModel(
                reminderDate,
                component.analyticsTrackerProvider.get(),
                ConsentStore(context),
                TimestampStore(component.obdeRelPreferencesProvider.get()),
                LastSeenInteractor(component.userRepositoryProvider.get()),
                component.appEnvironmentProvider.get(),
                Dispatchers.Default,
            )
        }
    })
    // Delegated with by, so the content below recomposes whenever the view model emits a new
    // state.
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val snackbar = LocalSnackbarController.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so ScreenLoaded is sent again each time the screen re-enters composition,
    // even if the same view model is kept.
    LaunchedEffect(Unit) { viewModel.handleEvent(UiAction.ScreenLoaded) }
    // The effect handler captures the nav controller, snackbar and context of this composition.
    CollectEffects(viewModel) { effect -> BrideLixNotificationEffect(navController, snackbar, context)(effect) }
    // The observer is removed on dispose or when the lifecycle changes, so the view model never
    // gets events from an old lifecycle.
    DisposableEffect(lifecycle) {
        val observer = BrideLixLifecycleObserver(viewModel)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // System back and the close icon send different actions, so the view model can handle them
    // apart.
    BackHandler { viewModel.handleEvent(UiAction.Back) }
    ScreenScaffold(topBar = {
        Box(Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.CenterEnd) {
            IconButton(onClick = { viewModel.handleEvent(UiAction.Close) }) { Icon(Icons.Filled.Close, contentDescription = "Close") }
        }
    }) {
        BrideLixReminderContent(Modifier.fillMaxSize(), state, viewModel::handleEvent)
    }
}

/*
 * Builds the preview's view model from the app component, with one WorkoutLoader shared by the
 * view model and the player bridge. The planning flag is read in a launched effect into an
 * AtomicBoolean. The environment reads that flag through planningFlag::get at close time, so a
 * close before the read finishes sees false.
 */
package app.workout.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.rememberAppComponent
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.training.WbPreviewArguments
import app.ui.scaffold.ScreenScaffold
import bridelix.preview.OnScreenLoad
import kotlinx.coroutines.Dispatchers

/**
 * The first-workout preview (first_workout_preview) for [arguments]: its view model from the app's graph,
 * the screen's load sent once, the close mark above the content, each effect's destination run on the
 * screen's controller.
 */
@Composable
fun BrideLixPreviewScreen(arguments: WbPreviewArguments) {
    val component = rememberAppComponent { it }
    // The remote flag first_workout_planning, read once the screen opens; off until it is read.
    val planningFlag = remember { java.util.concurrent.atomic.AtomicBoolean(false) }
    LaunchedEffect(Unit) {
        // A fresh GetFeatureFlagsInteractor is built from the AB-test repository, and its answer
        // overwrites the initial false.
        planningFlag.set(app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()).getFeatureFlags().brideLixPlanning.isEnabled)
    }
    // viewModel() ties the instance to the current ViewModelStoreOwner, so the initializer runs
    // only when no instance exists yet; recompositions reuse it.
    val viewModel: CyvoFenViewModel = viewModel(factory = viewModelFactory {
        initializer {
            // This one loader serves both the view model and the bridge's fetchPlan below.
            val loader = app.plan2.WorkoutLoader(component.workoutPlanSyncProvider.get(), app.workout.mapper.WorkoutMapper())
            CyvoFenViewModel(
                arguments,
                loader,
                component.userProfileProviderProvider.get(),
                component.videoScreenAnalyticsProvider.get(),
                BrideLixPracticeEnvironment(app.function.OblaNiaBridge(loader, object : app.workout.player.OblaNiaInterface {
                    // Ignores yogaType and hands planDay, workoutId and forceReload to the loader
                    // in that order.
                    override suspend fun fetchPlan(planDay: Int, workoutId: Long, yogaType: app.navigation.WorkoutStyle, forceReload: Boolean) =
                        loader.loadWorkout(planDay, workoutId, forceReload)
                }), planningFlag::get),
                Dispatchers.Default,
            )
        }
    })
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    // The Unit key sends the load once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) { viewModel.handleEvent(OnScreenLoad) }
    CollectEffects(viewModel) { effect -> effect.destination.navigate(navController) }
    // Keyed on viewModel, the same lambda instance survives recompositions, so the top bar and
    // content get a stable callback.
    val onNewEvent = remember(viewModel) { { event: bridelix.preview.BrideLixPreviewEvent -> viewModel.handleEvent(event) } }
    ScreenScaffold(topBar = {
        Box(Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.CenterEnd) {
            IconButton(onClick = remember(onNewEvent) { EventEmitterLambda(onNewEvent, 0) }) {
                Icon(Icons.Filled.Close, contentDescription = "Close")
            }
        }
    }) {
        WorkoutPlanContent(state, onNewEvent)
    }
}

/*
 * Builds the promotion's view model from the application's entry point and the activity's
 * generated component, then composes its state. Effects are collected for as long as the view
 * model and nav controller stay the same, and they navigate or show a snackbar. The UI hands the
 * event lambdas to ContentPanel.
 */
package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppComponent
import app.di.Ref
import app.di.RefProvider
import app.di.Singletons
import app.navigation.WorkoutPoint
import app.navigation.compose.LocalNavController
import app.promotion.bigscreen.NavigateToDestination
import app.promotion.bigscreen.ShowErrorToast
import app.promotion.bigscreen.ShownAction
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.LocalizedStrings
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManager
import syrofen.PromotionContentLambda
import syrofen.ScreenContentLambda
import syrofen.SyroFenViewModel
import syrofen.SyroFenViewModelFactory

/**
 * The big-screen promotion (SyroFen_screen) for the workout [args]: its SyroFenViewModel from
 * syrofen's factory (the player's settings through BigScreenPromotedInteractor, the video screen's
 * analytics, the app dispatcher); the close bar over the promotion, a progress while it
 * loads; once shown it reports ShownAction; its effects navigate or show the error.
 */
@Composable
fun ViewModelScreen(args: WorkoutPoint) {
    val context = LocalContext.current
    // Remembered so the entry point lookup runs once while this screen stays in composition.
    val component = remember { EntryPointAccessors.fromApplication(context, AppComponent::class.java) }
    // Throws ClassCastException if the activity found from the context does not implement
    // GeneratedComponentManager.
    val activityComponent = remember { (context.findActivity() as GeneratedComponentManager<*>).generatedComponent() }
    // viewModel() returns the instance already stored for the current owner, so the initializer
    // and these args take effect only when none exists yet.
    val viewModel: SyroFenViewModel = viewModel(
        factory = viewModelFactory {
            initializer { SyroFenViewModelFactory(args)(Ref(RefProvider(activityComponent, Singletons(component)))) }
        },
    )
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val snackbarController = LocalSnackbarController.current
    // Keyed on both: a new view model or nav controller cancels this collection and starts
    // another, so effects never reach a stale controller.
    LaunchedEffect(viewModel, navController) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is NavigateToDestination -> effect.destination.navigate(navController)
                is ShowErrorToast -> snackbarController.showError(LocalizedStrings.error(effect.appError))
            }
        }
    }
    // Restarts each time hasBeenShown changes; the check means the initial false sends nothing.
    LaunchedEffect(state.hasBeenShown) {
        if (state.hasBeenShown) viewModel.handleEvent(ShownAction)
    }
    // Remembered per view model so recompositions pass the same lambda instances down and
    // ContentPanel's inputs stay equal.
    val topBar = remember(viewModel) { ScreenContentLambda(viewModel::handleEvent) }
    val content = remember(viewModel) { PromotionContentLambda(viewModel::handleEvent) }
    ContentPanel(loading = state.isLoading, topBar = topBar, content = content)
}

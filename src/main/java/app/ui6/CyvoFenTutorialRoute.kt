/*
 * Connects the tutorial screen to its view model. It builds the view model from the app component
 * and the arguments, and renders its collected state. In two launched effects it runs the screen
 * events and turns the view model's effects into navigation. It also routes the dialog's result
 * and system back into handleEvent.
 */
package app.ui6

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cyvofen.ui.CyvoFenViewModel
import app.cyvofen.ui.ScreenEventSuspendFunction
import app.cyvofen.ui.ScreenStateCollector
import app.cyvofen.ui.screenEventHandler
import app.di.ViewModelComponentImpl
import app.di.rememberAppComponent
import app.navigation.compose.LocalNavController
import app.popup.CyvoFenTutorialDialog
import app.screens.CyvoFenTutorialScreens
import app.training.WbPreviewArguments
import kotlinx.coroutines.CoroutineScope
import tutorial.action.NavigationAction
import tutorial.action.OnBackPressClick
import tutorial.action.TutorialEvent

/**
 * The first-practice tutorial's proposition (first_practice_tutorial_screen) for the plan workout
 * of [args]: its view model, the effects it sends, the dialog's answer and back.
 */
@Composable
fun ImageOptionsScreen(args: WbPreviewArguments, modifier: Modifier?) {
    val component = rememberAppComponent { it }
    // The factory runs only when the current owner has no stored view model of this type, so args
    // are read at first creation. A later change to args does not rebuild the view model.
    val viewModel: CyvoFenViewModel = viewModel(
        factory = viewModelFactory { initializer { ViewModelComponentImpl.cyvoFenViewModel(component, args) } },
    )
    val navController = LocalNavController.current
    // collectAsState turns the state flow into Compose state, so each new value recomposes the
    // screen below.
    val state by viewModel.state.collectAsState()
    // Keyed on the view model only, this starts once per view model and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(viewModel, block = ScreenEventSuspendFunction(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on the nav controller as well, so a new controller restarts collection and effects
    // always reach the current one.
    LaunchedEffect(viewModel, navController) {
        @Suppress("UNCHECKED_CAST")
        val navigate = ScreenStateCollector(navController, null) as suspend (NavigationAction) -> Unit
        // Effects are handled one at a time; the next one waits until navigate returns.
        viewModel.effects.collect { navigate(it) }
    }
    // The "no thanks" dialog's answer comes back to this entry.
    CyvoFenTutorialDialog.observeResult(navController) { result -> viewModel.handleEvent(result as TutorialEvent) }
    // Back is intercepted and turned into an event, so the view model decides what leaving means.
    BackHandler { viewModel.handleEvent(OnBackPressClick) }
    // A null modifier falls back to the empty Modifier.
    CyvoFenTutorialScreens.CyvoFenTutorialScreen(state, screenEventHandler(viewModel), modifier ?: Modifier)
}

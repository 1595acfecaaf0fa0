package app.ui.interaction

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppComponent
import app.di.RefProvider
import app.di.ScannerRef
import app.di.Singletons
import app.navigation.WorkoutPoint
import app.navigation.compose.LocalNavController
import app.scanner.ui.CodeScannerHandler
import app.scanner.ui.ScanScreenContent
import app.scanner.ui.ScannerViewModel
import app.scanner.ui.model.ScannerEvent
import app.ui.snackbar.LocalSnackbarController
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import app.ui6.findActivity
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManager
import syrofen.ScannerViewModelFactory

/**
 * The big-screen setup screen (BigScreenSetupScreen) for [workoutPoint]: its ScannerViewModel from
 * syrofen's factory, the view model's effects run by a CodeScannerHandler (navigation, error message, the
 * camera code scanner), the scan instructions with their scan button; back is the view model's Close.
 */
@Composable
fun ScreenScaffold(workoutPoint: WorkoutPoint) {
    val context = LocalContext.current
    val component = remember { EntryPointAccessors.fromApplication(context, AppComponent::class.java) }
    val activityComponent = remember { (context.findActivity() as GeneratedComponentManager<*>).generatedComponent() }
    // The initializer runs only when the entry has no view model yet.
    val viewModel: ScannerViewModel = viewModel(
        factory = viewModelFactory {
            initializer { ScannerViewModelFactory(workoutPoint)(ScannerRef(RefProvider(activityComponent, Singletons(component)))) }
        },
    )
    val navController = LocalNavController.current
    val snackbarController = LocalSnackbarController.current
    val handler = remember(viewModel, navController) {
        CodeScannerHandler(navController, snackbarController, GmsBarcodeScanning.getClient(context), viewModel)
    }
    LaunchedEffect(handler) { viewModel.effects.collect { handler.handleEffect(it) } }
    BackHandler { viewModel.handleEvent(ScannerEvent.Close) }
    ScanScreenContent(onScanClick = { viewModel.handleEvent(ScannerEvent.Scan) })
}

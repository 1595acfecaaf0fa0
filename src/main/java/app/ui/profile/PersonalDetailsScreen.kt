package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.lifecycle.LocalActiveLifecycleOwner
import app.ui.snackbar.LocalSnackbarController
import app.ui6.ObserveEffects
import org.koin.androidx.compose.koinViewModel

/**
 * The path "personal_details" is this screen's navigation key and must stay unique among routes.
 */
object PersonalDetailsScreen : NavRoute.PathRoute("personal_details"), ComposableRouteContent {
    @Composable
    override fun androidx.navigation.NavBackStackEntry.Content() {
        val navController = LocalNavController.current
        val effectsLifecycle = LocalActiveLifecycleOwner.current
        val host = LocalSnackbarController.current
        val viewModel = koinViewModel<PersonalDetailsViewModel>()
        // One-off effects go to DialogEventHandler, which gets the snackbar host, the nav
        // controller and the active lifecycle owner. State is collected separately below.
        viewModel.ObserveEffects(DialogEventHandler(host, navController, effectsLifecycle))
        val state by viewModel.state.collectAsState()
        DiscardConfirmDialog(state, viewModel::handleEvent, null)
    }
}

/*
 * Registers the personal details route and, when it is shown, wires its view model to the screen:
 * one-off effects go to a handler, and state drives DiscardConfirmDialog, whose events go back to
 * the view model.
 */
package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import androidx.compose.ui.platform.LocalClipboardManager
import account.UnitsListener
import app.ui.snackbar.LocalSnackbarController
import app.mvi.CollectEffects
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel

object PersonalDetailsScreen : NavRoute.PathRoute("personal_details"), ComposableRouteContent {
    @Composable
    override fun androidx.navigation.NavBackStackEntry.Content() {
        val navController = LocalNavController.current
        val clipboard = LocalClipboardManager.current
        val host = LocalSnackbarController.current
        val viewModel = koinViewModel<PersonalDetailsViewModel>()
        // One-off effects go to DialogEventHandler, which gets the snackbar host, the nav
        // controller and the clipboard. State is collected separately below.
        @Suppress("UNCHECKED_CAST")
        CollectEffects(viewModel, DialogEventHandler(host, navController, clipboard, null) as suspend (UnitsListener) -> Unit)
        // Delegating with by reads the latest value of the state flow, so the dialog recomposes
        // whenever the view model emits a new state.
        val state by viewModel.state.collectAsState()
        // Modifier here is the empty companion, so no layout changes are applied.
        DiscardConfirmDialog(state, viewModel::handleEvent, Modifier)
    }
}

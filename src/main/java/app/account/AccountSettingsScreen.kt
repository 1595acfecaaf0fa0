/*
 * Registers the account settings route and draws its content from an AccountViewModel obtained
 * through Hilt. The view model's state is collected as Compose state, and each effect it emits is
 * shown through the snackbar controller read from the composition. The screen body is chosen by
 * account type through SettingsContentLambda, which shares the same state holder and view model.
 */
package app.account

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry as RouteScope
import account.setup.SetupEffect
import app.mvi.CollectEffects
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.snackbar.LocalSnackbarController

/**
 * Defines the navigation route for the account settings screen.
 */
object AccountSettingsScreen : NavRoute.PathRoute("account_settings"), ComposableRouteContent {

    @Composable
    override fun RouteScope.Content() {
        val viewModel: AccountViewModel = hiltViewModel()
        val state = viewModel.state.collectAsState()
        val snackbarController = LocalSnackbarController.current
        CollectEffects(viewModel) { snackbar ->
            snackbarController.show(snackbar)
        }
        // The crossfade animates only when the account type changes. Its content passes 0 as the
        // changed flags, so SettingsContentLambda always asks the composer itself whether the type
        // changed.
        Crossfade(
            targetState = state.value.type,
            label = "account_settings_crossfade"
        ) { accountType ->
            SettingsContentLambda(state, viewModel).invoke(accountType, currentComposer, 0)
        }
    }
}

/** A toast effect of the screen as the controller's error or success snackbar. */
private fun app.ui.snackbar.SnackbarController.show(effect: SetupEffect) {
    when (effect) {
        is SetupEffect.ShowToast -> if (effect.isError) showError(effect.message) else showSuccess(effect.message)
    }
}

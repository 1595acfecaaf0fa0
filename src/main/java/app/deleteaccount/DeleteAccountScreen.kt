package app.deleteaccount

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.FeatureScreen

object DeleteAccountScreen : NavRoute.PathRoute("delete_account_screen"), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        // The compiler's restart group (skipped when nothing changed) wraps this call: the screen
        // is FeatureScreen.
        FeatureScreen()
    }
}

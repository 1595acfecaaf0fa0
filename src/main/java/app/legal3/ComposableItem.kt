/*
 * Registers the legal popup as a navigation path route at "legal_popup". Showing it for a back
 * stack entry renders LegalPopupScreen.
 */
package app.legal3

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent

class ComposableItem(
    path: String,
) : NavRoute.PathRoute(path), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        LegalPopupScreen()
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableItem("legal_popup")
    }
}

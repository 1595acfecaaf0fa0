package app.ui.connectivity

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A navigation route that draws its own screen for its back stack entry. */
interface ComposableRouteContent {
    @Composable
    fun NavBackStackEntry.Content()
}

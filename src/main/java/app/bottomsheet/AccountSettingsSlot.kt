/*
 * Adapts a route's receiver-style content lambda into a plain composable over a back-stack entry,
 * providing that entry through LocalNavBackStackEntry while the content runs.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalNavBackStackEntry
import app.navigation.compose.NavRoute

fun AccountSettingsSlot(
    content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    route: NavRoute
): @Composable (NavBackStackEntry) -> Unit = { stackEntry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides stackEntry) {
        content(route, stackEntry)
    }
}

/*
 * Turns a NavRoute-receiver composable into a (NavBackStackEntry) content lambda; the field named
 * navController holds a NavRoute, and that route becomes content's receiver.
 */
package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalBackStackEntry
import app.navigation.compose.NavRoute

class SkipOptionEntryContent(
    val content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    val navController: NavRoute
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(stackEntry: NavBackStackEntry) {
        // Descendants that read LocalBackStackEntry get stackEntry.
        CompositionLocalProvider(LocalBackStackEntry provides stackEntry) {
            content(navController, stackEntry)
        }
    }
}

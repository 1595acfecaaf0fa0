/*
 * Adapts route content into a plain composable that provides the back stack entry through
 * LocalStackEntry and then runs it with the navigator as receiver.
 */
package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalStackEntry
import app.navigation.compose.NavRoute

internal fun sheetEntryContent(
    content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    navigator: NavRoute
): @Composable (NavBackStackEntry) -> Unit = { stackEntry ->
    CompositionLocalProvider(LocalStackEntry provides stackEntry) {
        navigator.content(stackEntry)
    }
}

/*
 * Wraps route content as a ColumnScope composable that provides the back stack entry through
 * LocalStackEntry and then runs the content with the navigator as receiver.
 */
package app.main.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalStackEntry
import app.navigation.compose.NavRoute

internal fun bottomSheetHost(
    content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    navigator: NavRoute
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { stackEntry ->
    CompositionLocalProvider(LocalStackEntry provides stackEntry) {
        navigator.content(stackEntry)
    }
}

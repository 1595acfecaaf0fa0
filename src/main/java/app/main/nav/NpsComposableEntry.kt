/*
 * Adapts route content that takes a receiver route and a back stack entry into a plain back stack
 * entry callback. It provides the entry as LocalBackStackEntry so composables below can read it
 * without a parameter.
 */
package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalBackStackEntry
import app.navigation.compose.NavRoute

/**
 * Destination content that provides its back stack entry to the wrapped content.
 */
class NpsComposableEntry(
    private val state: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    private val entry: NavRoute,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(stackEntry: NavBackStackEntry) {
        CompositionLocalProvider(
            LocalBackStackEntry provides stackEntry,
            content = { state(entry, stackEntry) },
        )
    }
}

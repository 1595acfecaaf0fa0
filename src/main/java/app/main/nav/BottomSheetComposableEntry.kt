/*
 * Adapts a route's composable content to the bottom sheet destination signature, which also passes
 * a ColumnScope. The scope is ignored, the back stack entry is exposed through
 * LocalBackStackEntry, and the stored content runs with the stored route as receiver.
 */
package app.main.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalBackStackEntry
import app.navigation.compose.NavRoute

/**
 * Bottom sheet destination content that provides its back stack entry to the wrapped content.
 */
class BottomSheetComposableEntry(
    private val state: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    private val entry: NavRoute,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope, stackEntry: NavBackStackEntry) {
        CompositionLocalProvider(
            LocalBackStackEntry provides stackEntry,
            content = { state(entry, stackEntry) },
        )
    }
}

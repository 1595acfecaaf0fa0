/*
 * Adapts a NavRoute-receiver composable to the (ColumnScope, NavBackStackEntry) content shape. It
 * ignores the column scope, exposes the entry through LocalBackStackEntry and runs content with
 * host as receiver.
 */
package app.main.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalBackStackEntry
import app.navigation.compose.NavRoute

class BottomSheetEntryContent(
    val content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    val host: NavRoute
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: ColumnScope,
        stackEntry: NavBackStackEntry
    ) {
        // Composables below this point that read LocalBackStackEntry get stackEntry, not any outer
        // entry.
        CompositionLocalProvider(LocalBackStackEntry provides stackEntry) {
            content(host, stackEntry)
        }
    }
}

/*
 * Invokes a stored route content lambda for a column-scoped caller, with sheetScope as receiver
 * and the given entry provided through LocalBackStackEntry.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalBackStackEntry
import app.navigation.compose.NavRoute

public class BottomSheetRouteContent(
    private val content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    private val sheetScope: NavRoute
) {
    @Composable
    public operator fun invoke(
        columnScope: ColumnScope,
        stackEntry: NavBackStackEntry
    ) {
        // The provided value applies only to content composed inside this block.
        CompositionLocalProvider(LocalBackStackEntry provides stackEntry) {
            content(sheetScope, stackEntry)
        }
    }

}

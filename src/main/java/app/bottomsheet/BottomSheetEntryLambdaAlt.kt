/*
 * Calls the stored content lambda with sheetScope as receiver, first providing the given entry
 * through LocalBackStackEntry.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalBackStackEntry
import app.navigation.compose.NavRoute

public class BottomSheetEntryLambdaAlt(
    private val content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    private val sheetScope: NavRoute
) {
    @Composable
    public operator fun invoke(stackEntry: NavBackStackEntry) {
        // Only composables inside this block see stackEntry as LocalBackStackEntry; outside it the
        // previous value applies.
        CompositionLocalProvider(LocalBackStackEntry provides stackEntry) {
            content(sheetScope, stackEntry)
        }
    }

}

/*
 * Adapts a route's content function to the four-argument composable shape used by bottom sheet
 * destinations. Each call provides the back stack entry through LocalNavBackStackEntry and wraps
 * BottomSheetContentInner in a remembered composable lambda, so the inner content sees that entry.
 * The sheet scope and the caller's changed flags are not passed on.
 */
package app.main.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalNavBackStackEntry
import app.navigation.compose.NavRoute

class BottomSheetContentLambda(
    val contentFn: Function4<*, *, *, *, *>,
    val viewModel: NavRoute.SerializableRoute
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {
    override operator fun invoke(
        sheetScope: ColumnScope,
        stackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Makes the back stack entry available to the bottom sheet content
        CompositionLocalProvider(
            LocalNavBackStackEntry provides stackEntry,
            rememberComposableLambda(
                1354600677,
                true,
                BottomSheetContentInner(contentFn, viewModel, stackEntry),
                composer,
                54
            ),
            composer,
            56
        )
    }
}

/*
 * Adapts a route's content function to the three-argument composable shape used by screen
 * destinations. Each call provides the back stack entry through LocalNavBackStackEntry and wraps
 * ScreenContentInner in a remembered composable lambda.
 */
package app.main.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalNavBackStackEntry
import app.navigation.compose.NavRoute

class ScreenContentLambda(
    val contentFn: Function4<*, *, *, *, *>,
    val viewModel: NavRoute.SerializableRoute
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The caller's changed flags are not forwarded to the inner lambda.
     */
    override operator fun invoke(
        stackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Makes the back stack entry available to the route content
        CompositionLocalProvider(
            LocalNavBackStackEntry provides stackEntry,
            rememberComposableLambda(
                -1944162081,
                true,
                ScreenContentInner(contentFn, viewModel, stackEntry),
                composer,
                54
            ),
            composer,
            56
        )
    }
}

/*
 * Cleanup returned from a disposable effect. When the effect leaves composition, it flushes the
 * update tracker, but only if navigation is then at the graph's start destination.
 */
package app.plan.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import app.analytics.plan.ObmeTiaUpdateTracker

class CurrentRouteCallback(
    val navController: NavController,
    val callback: ObmeTiaUpdateTracker
) : DisposableEffectResult {
    override fun dispose() {
        val currentRoute = navController.currentDestination?.route
        val rootRoute = navController.graph.startDestinationRoute
        // If both the current route and the start route are null, they compare equal and the flush
        // still runs.
        if (currentRoute == rootRoute) {
            callback.flush()
        }
    }
}

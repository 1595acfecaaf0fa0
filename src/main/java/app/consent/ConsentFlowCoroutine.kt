/*
 * Sends navigation events to a ToggleCollector bound to navController, conflating the flow only
 * when canClose is true.
 */
package app.consent

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

internal suspend fun CoroutineScope.consentFlow(
    navigationEvent: Flow<Unit>,
    canClose: Boolean,
    navController: NavController
) {
    // After conflate, events that arrive while the collector is busy are dropped, except the
    // newest one.
    val flow = navigationEvent.let { if (canClose) it.conflate() else it }
    flow.collect(ToggleCollector(navController))
}

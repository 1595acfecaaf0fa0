package app.nps2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import androidx.navigation.NavController
import app.main.nav.NpsLaunchCollector

/**
 * Collects [upstream] into an [NpsViewModelCollector] bound to [navController].
 *
 * @property upstream The flow to collect
 * @property enabled When set, [upstream] is transformed before it is collected
 * @property navController The navigation controller handed to the collector
 */
class CollectNpsFlow(val upstream: Flow<Any?>, val enabled: Boolean, val navController: NavController) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Collects the flow until it completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // When enabled is false, the upstream flow is collected as is.
        val flowToCollect = if (enabled) upstream.conflate() else upstream
        @Suppress("UNCHECKED_CAST")
        val collector = NpsLaunchCollector(navController) as kotlinx.coroutines.flow.FlowCollector<Any?>
        // This suspends until the flow completes. A new collector is created on every invocation,
        // so nothing is shared between runs.
        flowToCollect.collect(collector)
    }
}

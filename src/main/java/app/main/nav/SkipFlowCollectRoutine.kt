package app.main.nav

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects the flow, optionally dropping repeated values, and navigates on each emission
class SkipFlowCollectRoutine(
    val flow: Flow<Boolean>, val distinct: Boolean, val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused. This suspends until the flow ends. With distinct, true, true, false reaches
     * the collector as true, false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (if (distinct) flow.distinctUntilChanged() else flow)
            .collect(SkipArgCollectorB(navController))
    }
}

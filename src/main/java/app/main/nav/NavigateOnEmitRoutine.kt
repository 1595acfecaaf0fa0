package app.main.nav

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects the flow, optionally dropping repeated values, and navigates on each emission
class NavigateOnEmitRoutine(
    val flow: Flow<Unit>,
    val distinct: Boolean,
    val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every Unit value equals the previous one, so with distinct only the first emission
     * navigates.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (if (distinct) flow.distinctUntilChanged() else flow)
            .collect(NavigateOnEmitCollector(navController))
    }
}

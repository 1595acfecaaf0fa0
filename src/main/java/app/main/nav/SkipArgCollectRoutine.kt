package app.main.nav

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects the flow, optionally dropping repeated values, and navigates on each emission
class SkipArgCollectRoutine(
    val flow: Flow<Boolean>, val distinct: Boolean,
    val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    /**
     * scope is unused, and this returns only when the flow completes. With distinct, false, false,
     * true is passed on as false, true.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow.let {
            if (distinct)
                it.distinctUntilChanged()
            else it
        }.collect(SkipArgCollector(navController))
    }
}

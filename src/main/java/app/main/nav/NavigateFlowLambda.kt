package app.main.nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import androidx.navigation.NavController

class NavigateFlowLambda(
    private val flow: Flow<Unit>,
    private val keepAlive: Boolean,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When keepAlive is set, the flow goes through conflate() first. collect suspends until the
        // flow completes.
        val target = if (keepAlive) flow.conflate() else flow
        target.collect(NavigateCollector(navController))
    }
}

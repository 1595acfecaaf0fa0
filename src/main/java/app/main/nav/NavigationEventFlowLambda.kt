package app.main.nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class NavigationEventFlowLambda(
    private val flow: Flow<Unit>,
    private val keepAlive: Boolean,
    private val navController: G3.n_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When keepAlive is set, the flow goes through Rj.v_2.w first. Each emission goes to
        // NavigationEventCollector.
        val target = if (keepAlive) Rj.v_2.w(flow) else flow
        target.collect(NavigationEventCollector(navController))
    }
}

package app.main.nav

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * Collects the flow, through conflate() when flatten is true, and navigates once per emission.
 */
class FlowCollectCoroutine(
    private val flow: Flow<Unit>,
    private val flatten: Boolean,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) = (if (flatten) flow.conflate() else flow).collect(PlanNavigationCollector(navController))
}

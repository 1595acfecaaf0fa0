package app.main.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import androidx.navigation.NavController

class NavigationObserverJob {

    private val flow: Flow<Any?>
    private val transformUpstream: Boolean
    private val controller: NavController

    constructor(flow: Flow<Any?>, transformUpstream: Boolean, controller: NavController) {
        this.flow = flow
        this.transformUpstream = transformUpstream
        this.controller = controller
    }

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, and every value
     * reaches NavEventCollector.
     */
    suspend operator fun invoke() {
        // The flag passes the flow through an extra operator before collecting.
        val observableFlow: Flow<Any?> = if (transformUpstream) {
            flow.conflate()
        } else {
            flow
        }
        val flowCollector = NavEventCollector(controller)
        observableFlow.collect(flowCollector)
    }
}

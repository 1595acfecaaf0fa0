package app.main.nav

import kotlinx.coroutines.flow.Flow

class NavigationObserverJob {

    private val flow: Flow<Any?>
    private val transformUpstream: Boolean
    private val controller: G3.n_2

    constructor(flow: Flow<Any?>, transformUpstream: Boolean, controller: G3.n_2) {
        this.flow = flow
        this.transformUpstream = transformUpstream
        this.controller = controller
    }

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, and every value
     * reaches NavControllerCollector.
     */
    suspend operator fun invoke() {
        // The flag passes the flow through an extra operator before collecting.
        val observableFlow: Flow<Any?> = if (transformUpstream) {
            Rj.v_2.w(flow)
        } else {
            flow
        }
        val flowCollector = NavControllerCollector(controller)
        observableFlow.collect(flowCollector)
    }
}

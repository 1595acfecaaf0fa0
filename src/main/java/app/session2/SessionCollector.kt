package app.session2

import app.coroutines.Flow2
import app.coroutines.conflate

class SessionCollector(
    private val flow: Flow2,
    private val shared: Boolean,
    private val session: SessionTracker,
) {

    /**
     * Only shared flows go through conflate; unshared flows are collected unchanged.
     */
    suspend fun collect() {
        (if (shared) flow.conflate() else flow)
            .collect(SessionFlowCollector(session))
    }
}

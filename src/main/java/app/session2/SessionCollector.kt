/*
 * Feeds lifecycle events into a SessionFlowCollector for the tracker. When shared, conflate lets a
 * slow collector skip straight to the latest event.
 */
package app.session2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class SessionCollector(
    private val flow: Flow<Lifecycle.Event>,
    private val shared: Boolean,
    private val session: SessionTracker,
) {

    suspend fun collect() {
        (if (shared) flow.conflate() else flow)
            .collect(SessionFlowCollector(session))
    }
}

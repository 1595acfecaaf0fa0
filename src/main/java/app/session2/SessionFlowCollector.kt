package app.session2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

/** Hands each app lifecycle event to the session tracker, which starts or ends the session. */
class SessionFlowCollector(private val session: SessionTracker) : FlowCollector<Lifecycle.Event> {
    override suspend fun emit(value: Lifecycle.Event) {
        session.onAppStateChanged(value)
    }
}

package startup

import analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope

/**
 * Where [AnalyticsManager] gathers the actions queued while it starts; [flush] waits until every
 * action queued so far has reached the providers.
 */
class EventBuffer {
    suspend fun start(manager: AnalyticsManager, scope: CoroutineScope) {
    }

    suspend fun flush(manager: AnalyticsManager, scope: CoroutineScope) {
        manager.flush()
    }
}

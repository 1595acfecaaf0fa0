/*
 * Receives user ids, stores each in the tracker and passes each non-null one to the analytics
 * manager as a string.
 */
package analytics2

import analytics.AnalyticsManager
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class UserIdCollector(
    private val userIdTracker: UserIdTracker,
    private val analyticsManager: AnalyticsManager
) : FlowCollector<Int?> {
    override suspend fun emit(userId: Int?) {
        // Throws if the collecting coroutine was cancelled, so no id is stored after cancellation.
        coroutineContext.ensureActive()
        userIdTracker.userId = userId
        // A null id clears the tracker but leaves the manager's user id unchanged.
        userId?.toString()?.also { analyticsManager.setUserId(it) }
    }
}

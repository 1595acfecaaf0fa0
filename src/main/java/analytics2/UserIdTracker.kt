/*
 * Keeps the current user id in a volatile field and adds it as userID to every processed event,
 * where an existing userID param wins. start reads the first profile value and then launches a
 * coroutine in the given scope. That coroutine follows profile changes, maps each user to its id,
 * drops repeats and hands the ids to UserIdCollector, which writes them back into userId and the
 * analytics manager. Events processed before start sets the id carry a null userID.
 */
package analytics2

import analytics.AnalyticsManager
import app.analytics4.AnalyticsEvent2
import app.analytics4.AnalyticsPlugin
import app.user2.UserProfileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext

class UserIdTracker(private val getUserInteractor: Provider<*>) : AnalyticsPlugin {

    // Updated on each user change
    @Volatile
    var userId: Int? = null

    // Attach the user id to the event params
    override fun process(
        analyticsManager: AnalyticsManager,
        event: AnalyticsEvent2,
    ): AnalyticsEvent2 = event.withParams(
        mapOf("userID" to userId) + (event.params ?: emptyMap())
    )

    // Take the current user id, then follow user changes
    override suspend fun start(analyticsManager: AnalyticsManager, scope: CoroutineScope) {
        val userProfileProvider = getUserInteractor.get() as UserProfileProvider
        // first() suspends until the profile emits, so start does not return before the initial id
        // is set.
        userId = userProfileProvider.getUserProfile().first()?.id
        val userProfile = userProfileProvider.getUserProfile()
        val userIdFlow = object : Flow<Int?> {
            override suspend fun collect(collector: FlowCollector<Int?>) {
                userProfile.collect(UserIdFlowMapper(collector))
            }
        }.distinctUntilChanged()
        // Collection lives as long as the scope, and start returns right after launching it.
        scope.launch(EmptyCoroutineContext) {
            userIdFlow.collect(UserIdCollector(this@UserIdTracker, analyticsManager))
        }
    }
}

package app.user2

import app.onboarding11.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The DAO's user rows as users; a missing row gives null (mapped by MappedSessionCollector).
 */
class UserProfileFlow(private val source: Flow<*>) : Flow<User?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<User?>) {
        source.collect(MappedSessionCollector(collector as FlowCollector<Any?>))
    }
}

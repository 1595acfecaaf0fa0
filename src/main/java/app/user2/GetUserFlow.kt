package app.user2

import app.onboarding11.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The user profile flow as the welcome screen reads it: each user (or null) as it arrives. */
class GetUserFlow(private val source: Flow<User?>) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        source.collect(collector)
    }
}

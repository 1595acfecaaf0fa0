package analytics2

import app.onboarding11.User
import kotlinx.coroutines.flow.FlowCollector

// Passes the id of each user on to the wrapped collector
class UserIdFlowMapper(
    private val collector: FlowCollector<Int?>
) : FlowCollector<User?> {
    override suspend fun emit(user: User?) {
        // A null user is passed on as a null id.
        collector.emit(user?.id)
    }
}

package app.nps2

import app.onboarding11.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the id of each received user downstream, or an empty string when there is no user.
 */
class NpsTextMapper(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * Maps the received user to its id.
     *
     * @param value The current user, possibly null
     */
    override suspend fun emit(value: Any?) {
        // A null value is allowed. Any other non-User value makes this cast throw.
        val user = value as User?
        val userId = user?.id ?: ""
        // Downstream never receives null, because a missing user becomes an empty string.
        upstream.emit(userId)
    }
}

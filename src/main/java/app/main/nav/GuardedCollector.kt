package app.main.nav

import app.onboarding11.User
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the emissions that carry no user. */
class GuardedCollector : FlowCollector<User?> {

    private val collector: FlowCollector<User?>

    constructor(collector: FlowCollector<User?>) {
        this.collector = collector
    }

    /**
     * Non-null users are dropped, so the wrapped collector only ever receives null.
     */
    override suspend fun emit(user: User?) {
        if (user == null) {
            collector.emit(user)
        }
    }
}

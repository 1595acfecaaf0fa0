package app.lifecycle

import functions.ItemComposeSlot
import kotlinx.coroutines.flow.FlowCollector
import app.onboarding11.User

class EnabledGateAction : ItemComposeSlot {
    override suspend fun renderFour(
        collector: FlowCollector<Unit>,
        user: User,
        enabled: Boolean,
    ) {
        // Nothing is emitted when disabled; the user value never affects the outcome.
        if (enabled) {
            collector.emit(Unit)
        }
    }
}

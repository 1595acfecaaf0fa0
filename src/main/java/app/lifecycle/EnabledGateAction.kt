/*
 * Transform function shaped for combineTransform that emits Unit only when the Boolean is true and
 * ignores the User.
 */
package app.lifecycle

import kotlinx.coroutines.flow.FlowCollector
import app.onboarding11.User

class EnabledGateAction : suspend (FlowCollector<Unit>, User, Boolean) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Unit>,
        user: User,
        enabled: Boolean,
    ) {
        if (enabled) {
            collector.emit(Unit)
        }
    }
}

/*
 * Emits the user to the collector only when no migration is requested; otherwise it emits nothing.
 */
package onboarding6

import app.onboarding11.User
import kotlinx.coroutines.flow.FlowCollector

class EmitMigrationTask {

    suspend operator fun invoke(collector: FlowCollector<User>, user: User, migrate: Boolean) {
        if (!migrate) {
            collector.emit(user)
        }
    }
}

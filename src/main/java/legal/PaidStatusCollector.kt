/*
 * Passes each upstream User downstream as its payment platform, or as null when the user is null.
 */
package legal

import app.onboarding11.User
import core.Platform
import kotlinx.coroutines.flow.FlowCollector

class PaidStatusCollector(
    private val flow: FlowCollector<Platform?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        flow.emit((value as User?)?.paymentPlatform)
    }
}

/*
 * Maps each UserPayload to its id as a string, or null when the payload or id is null, and emits
 * it downstream.
 */
package app.debugmenu3

import kotlinx.coroutines.flow.FlowCollector
import prefs.UserPayload

class UserIdMapper(
    private val collector: FlowCollector<String?>
) : FlowCollector<UserPayload?> {

    override suspend fun emit(value: UserPayload?) {
        collector.emit(value?.id?.toString())
    }
}

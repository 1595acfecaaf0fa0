/*
 * A no-argument callback that sends BackEvent when type is 0 and ContinueEvent for any other type.
 */
package app.compose.screen

import app.mellera.BackEvent
import app.mellera.ContinueEvent
import fenvarix.ZoneActionAdapter

internal class EventCallback(
    private val onEvent: ZoneActionAdapter,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (this.type) {
            0 -> onEvent.invoke(BackEvent)
            else -> onEvent.invoke(ContinueEvent)
        }
    }
}

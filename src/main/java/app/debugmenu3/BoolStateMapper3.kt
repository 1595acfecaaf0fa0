/*
 * Forwards the ignoringBatteryOptimizations flag of each notification-preferences value as text,
 * or null for a null value; other types throw.
 */
package app.debugmenu3

import app.notification.NotificationPrefs
import kotlinx.coroutines.flow.FlowCollector

class BoolStateMapper3(
    private val delegate: FlowCollector<String?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prefs = value as NotificationPrefs?
        delegate.emit(prefs?.ignoringBatteryOptimizations?.toString())
    }
}

/*
 * Forwards the soundUri of each notification-preferences value unchanged, or null for a null
 * value; other types throw.
 */
package app.debugmenu3

import app.notification.NotificationPrefs
import kotlinx.coroutines.flow.FlowCollector

class StringPrefMapper(
    private val delegate: FlowCollector<String?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prefs = value as NotificationPrefs?
        delegate.emit(prefs?.soundUri)
    }
}

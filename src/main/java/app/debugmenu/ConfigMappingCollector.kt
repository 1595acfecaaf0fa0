package app.debugmenu

import app.debug.core.DebugConfigEntry
import app.notification.NotificationConfig
import kotlinx.coroutines.flow.FlowCollector

/** Maps each debug config entry to a [NotificationConfig] before passing it downstream. */
internal class ConfigMappingCollector(
    private val collector: FlowCollector<NotificationConfig>,
) : FlowCollector<DebugConfigEntry> {
    /**
     * Only key and value carry over; the other three NotificationConfig arguments are always null.
     */
    override suspend fun emit(value: DebugConfigEntry) {
        collector.emit(NotificationConfig(value.key, value.value, null, null, null))
    }
}

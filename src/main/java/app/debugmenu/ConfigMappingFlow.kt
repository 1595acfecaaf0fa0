/*
 * Adapts a flow of debug config entries into a flow of NotificationConfig values, mapping each
 * entry as it is collected.
 */
package app.debugmenu

import app.debug.core.DebugConfigEntry
import app.notification.NotificationConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigMappingFlow(
    private val source: Flow<DebugConfigEntry>,
) : Flow<NotificationConfig> {
    override suspend fun collect(collector: FlowCollector<NotificationConfig>) {
        // Each collect call collects source anew, wrapping this collector.
        source.collect(ConfigMappingCollector(collector))
    }
}

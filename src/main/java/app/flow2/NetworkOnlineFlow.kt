/*
 * Presents NetworkMonitor's state as a StateFlow<Boolean> and recomputes isOnline on every value
 * or replay-cache read instead of storing a result. collect hands the raw state stream to
 * FilteredCollector.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class NetworkOnlineFlow(private val monitor: NetworkMonitor): StateFlow<Boolean> {

    override val replayCache: List<Boolean>
        get() {
            return monitor.state.replayCache.map {
                NetworkMonitor.isOnline(monitor, it)
            }
        }

    override val value: Boolean
        get() {
            return NetworkMonitor.isOnline(monitor, monitor.state.value)
        }

    override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
        monitor.state.collect(FilteredCollector(collector, monitor))
    }
}

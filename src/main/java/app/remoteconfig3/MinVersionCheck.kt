/*
 * Compares the remote minimum app version with this build's fixed version string and emits one
 * Outcome into the given collector.
 */
package app.remoteconfig3

import kotlinx.coroutines.flow.FlowCollector
import units.Version

class MinVersionCheck(
    private val config: RemoteConfigHolder,
) {

    @Suppress("RedundantUnitReturnType")
    suspend operator fun invoke(
        collector: FlowCollector<Outcome>,
    ): Unit {
        // A blank minimum returns before emitting anything, so the flow ends without an outcome.
        val min = config.remoteConfig.getMinRequiredAppVersion().takeIf(String::isNotEmpty)
            ?: return
        val current = "10.42.0"
        // A required version newer than this build asks for an immediate update.
        val outcome = if (Version(min) > Version(current)) {
            ImmediateOutcome
        } else {
            NoneOutcome
        }
        collector.emit(outcome)
    }

}

/*
 * Defines the deeplink_data_received analytics event at params version 1, handing the caller's map
 * to the base class as its params.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion

class DeeplinkDataReceivedEvent(
    params: Map<String, Any>
) : AnalyticsEvent(
    name = "deeplink_data_received",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = params
) {
    companion object
}

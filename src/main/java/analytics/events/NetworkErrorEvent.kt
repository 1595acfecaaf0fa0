/*
 * Builds a generic error event at params version 2. Its type is always network, and it carries the
 * given url, numeric code and description.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion

class NetworkErrorEvent(url: String, code: Int, description: String) : AnalyticsEvent(
    name = "error",
    paramsVersion = ParamsVersion(SemanticVersion(2)),
    params = mapOf(
        "url" to url,
        "code" to code,
        "type" to "network",
        "description" to description
    )
) {
    companion object
}

/*
 * Builds the deeplink_processing_failed event, params version 1, whose one parameter,
 * error_localized_description, holds the given error text.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion

class DeeplinkProcessingFailedEvent(
    errorDescription: String
) : AnalyticsEvent(
        name = "deeplink_processing_failed",
        paramsVersion = ParamsVersion(SemanticVersion(1)),
        params = mapOf("error_localized_description" to errorDescription)
    ) {
    companion object
}

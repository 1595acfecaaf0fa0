/*
 * Builds the main__series_join__click event at params version 1, sending the given series id as an
 * Int under series_id.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion

class MainSeriesJoinClickEvent(seriesId: Int) : AnalyticsEvent(
    name = "main__series_join__click",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = mapOf("series_id" to seriesId)
) {
    companion object
}

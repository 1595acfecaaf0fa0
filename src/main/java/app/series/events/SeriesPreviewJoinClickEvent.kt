/*
 * Analytics event sent when join is clicked on the series preview, carrying only the series id
 * under params version 1.
 */
package app.series.events

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion

class SeriesPreviewJoinClickEvent(seriesId: Int) : AnalyticsEvent(
    name = "series_preview__join__click",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = mapOf(
        "series_id" to seriesId
    )
) {

    companion object
}

package app.series.events

import app.analytics.AnalyticsEvent
import app.analytics.EventSchema
import app.analytics.SemanticVersion

/**
 * Join tap on the series preview; reports only the series id.
 */
class SeriesPreviewJoinClickEvent(seriesId: Int) : AnalyticsEvent(
    key = "series_preview__join__click",
    schema = EventSchema(SemanticVersion(1)),
    params = mapOf(
        "series_id" to seriesId
    )
) {

    companion object
}

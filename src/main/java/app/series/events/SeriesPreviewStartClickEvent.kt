package app.series.events

import app.analytics.AnalyticsEvent
import app.analytics.EventSchema
import app.analytics.SemanticVersion
import app.navigation.StartPoint

/**
 * Start tap on the series preview. start_point sends the StartPoint key, as the screen-load event
 * does.
 */
class SeriesPreviewStartClickEvent(
    seriesId: Int,
    workoutId: Long,
    startPoint: StartPoint
) : AnalyticsEvent(
    key = "series_preview__start__click",
    schema = EventSchema(SemanticVersion(1)),
    params = mapOf(
        "series_id" to seriesId,
        "workout_id" to workoutId,
        "start_point" to startPoint.key
    )
) {

    companion object
}

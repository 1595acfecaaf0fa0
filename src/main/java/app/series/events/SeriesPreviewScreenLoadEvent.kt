package app.series.events

import app.analytics.AnalyticsEvent
import app.analytics.EventSchema
import app.analytics.SemanticVersion
import app.navigation.StartPoint
import app.errors.Series

/**
 * current_workout is one-based for joined series: progress 2 reports 3. Unjoined series always
 * report 0.
 */
class SeriesPreviewScreenLoadEvent(
    series: Series,
    startPoint: StartPoint,
) : AnalyticsEvent(
    key = "series_preview__screen__load",
    schema = EventSchema(SemanticVersion(1)),
    params = mapOf(
        "series_id" to series.id,
        "is_user_series" to series.isJoined,
        "current_workout" to if (series.isJoined) series.progress + 1 else 0,
        "total_workout_count" to series.workoutIds.size,
        "start_point" to startPoint.key,
        "version" to "A"
    )
) {

    companion object
}

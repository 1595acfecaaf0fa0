/*
 * Analytics event for loading the series preview screen, reporting the series id, the joined flag,
 * the workout count, the start point key and a fixed version label A. current_workout is progress
 * plus one for a joined series, so progress 2 reports 3; a series the user has not joined reports
 * 0.
 */
package app.series.events

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion
import app.navigation.StartPoint
import app.errors.Series

class SeriesPreviewScreenLoadEvent(
    series: Series,
    startPoint: StartPoint,
) : AnalyticsEvent(
    name = "series_preview__screen__load",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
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

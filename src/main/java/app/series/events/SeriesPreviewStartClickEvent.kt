/*
 * Analytics event for clicking start on the series preview, recording the series id, the workout
 * id and the start point key under params version 1.
 */
package app.series.events

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion
import app.navigation.StartPoint

class SeriesPreviewStartClickEvent(
    seriesId: Int,
    workoutId: Long,
    startPoint: StartPoint
) : AnalyticsEvent(
    name = "series_preview__start__click",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = mapOf(
        "series_id" to seriesId,
        "workout_id" to workoutId,
        "start_point" to startPoint.key
    )
) {

    companion object
}

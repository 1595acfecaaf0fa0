/*
 * Event for a course-player lesson completion; trackLessonCompletion builds the map, which is
 * forwarded unchanged at params version 1.
 */
package app.analytics.course

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

class LessonCompleteEvent(paramsMap: Map<String, Any?>) : AnalyticsEvent(
    name = "course_player_lesson__complete",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = paramsMap
) {
    companion object
}

/*
 * Event for a lesson player action tap; trackLessonActionByIndex sends it with course, lesson and
 * action params, version 1.
 */
package app.analytics.course

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

class LessonPlayerActionClickEvent(paramsMap: Map<String, Any?>) : AnalyticsEvent(
    name = "course_player_lesson__action__click",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = paramsMap
) {
    companion object
}

/*
 * Event for a lesson intro action tap; trackLessonProgressAction sends it with course, lesson,
 * progress and action params, version 1.
 */
package app.analytics.course

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

class LessonIntroActionClickEvent(paramsMap: Map<String, Any?>) : AnalyticsEvent(
    name = "course_player_lesson_intr__action__click",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = paramsMap
) {
    companion object
}

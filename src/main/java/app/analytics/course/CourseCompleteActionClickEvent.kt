/*
 * Event for a tap on a course-completion action, sent with params version 1.
 */
package app.analytics.course

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

/**
 * A null rate still produces a param, because toString on a null Int? gives the text "null".
 */
class CourseCompleteActionClickEvent(action: String, rate: Int?) : AnalyticsEvent(
    name = "course_complete__action__click",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = mapOf("action" to action, "rate" to rate.toString())
) {
    companion object
}

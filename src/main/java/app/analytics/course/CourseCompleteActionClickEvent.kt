package app.analytics.course

import analytics.AnalyticsEvent2
import analytics.SemanticVersion
import versioning.toVersionedKey

/**
 * Logged with version 1; a null rate is sent as the string "null", since toString is called on the
 * nullable Int.
 */
class CourseCompleteActionClickEvent(action: String, rate: Int?) : AnalyticsEvent2(
    name = "course_complete__action__click",
    versionedKey = SemanticVersion(1).let { toVersionedKey(it, "version", it) },
    paramsMap = mapOf("action" to action, "rate" to rate.toString())
) {
    companion object
}

package app.analytics.course

import analytics.AnalyticsEvent2
import analytics.SemanticVersion
import versioning.toVersionedKey

/**
 * Fixed event name and version 1; the caller supplies every parameter.
 */
class LessonCompleteEvent(paramsMap: Map<String, Any?>) : AnalyticsEvent2(
    name = "course_player_lesson__complete",
    versionedKey = SemanticVersion(1).let { toVersionedKey(it, "version", it) },
    paramsMap = paramsMap
) {
    companion object
}

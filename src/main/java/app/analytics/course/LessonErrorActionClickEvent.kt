package app.analytics.course

import analytics.AnalyticsEvent2
import analytics.SemanticVersion
import versioning.toVersionedKey

/**
 * Fixed event name and version 1; params are sent exactly as the caller passes them.
 */
class LessonErrorActionClickEvent(paramsMap: Map<String, Any?>) : AnalyticsEvent2(
    name = "course_player_lesson_err__action__click",
    versionedKey = SemanticVersion(1).let { toVersionedKey(it, "version", it) },
    paramsMap = paramsMap
) {
    companion object
}

package app.analytics.course

import analytics.AnalyticsEvent2
import analytics.SemanticVersion
import versioning.toVersionedKey

/**
 * Sent by CourseLessonTracker with course, lesson, lesson_progress and action keys.
 */
class LessonIntroActionClickEvent(paramsMap: Map<String, Any?>) : AnalyticsEvent2(
    name = "course_player_lesson_intr__action__click",
    versionedKey = SemanticVersion(1).let { toVersionedKey(it, "version", it) },
    paramsMap = paramsMap
) {
    companion object
}

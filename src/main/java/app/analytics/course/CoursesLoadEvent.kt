package app.analytics.course

import analytics.AnalyticsEvent2
import analytics.SemanticVersion
import versioning.toVersionedKey

/**
 * The whole id list goes under the single key "courses", e.g. [3, 7].
 */
class CoursesLoadEvent(coursesIds: List<Int>) : AnalyticsEvent2(
    name = "main__courses__load",
    versionedKey = SemanticVersion(1).let { toVersionedKey(it, "version", it) },
    paramsMap = mapOf(
        "courses" to coursesIds
    )
) {
    companion object
}

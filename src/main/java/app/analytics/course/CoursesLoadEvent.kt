/*
 * Event for the main courses load; the given course ids go under a single "courses" param as a
 * list, at params version 1.
 */
package app.analytics.course

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

class CoursesLoadEvent(coursesIds: List<Int>) : AnalyticsEvent(
    name = "main__courses__load",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = mapOf(
        "courses" to coursesIds
    )
) {
    companion object
}

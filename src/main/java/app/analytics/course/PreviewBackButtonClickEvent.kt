package app.analytics.course

import analytics.AnalyticsEvent2
import analytics.SemanticVersion
import versioning.toVersionedKey

/**
 * Takes no arguments and sends a null params map, only the name and version.
 */
class PreviewBackButtonClickEvent : AnalyticsEvent2(
    name = "course_preview_back__button__click",
    versionedKey = SemanticVersion(1).let { toVersionedKey(it, "version", it) },
    paramsMap = null
) {
    companion object
}

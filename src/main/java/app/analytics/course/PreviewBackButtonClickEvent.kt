/*
 * Event for the course preview back button tap; it takes no arguments and sends null params at
 * version 1.
 */
package app.analytics.course

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

class PreviewBackButtonClickEvent : AnalyticsEvent(
    name = "course_preview_back__button__click",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = null
) {
    companion object
}

/*
 * Event for the course preview screen load; the caller's map is forwarded unchanged as params at
 * params version 1.
 */
package app.analytics.course

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

class PreviewScreenLoadEvent(paramsMap: Map<String, Any?>) : AnalyticsEvent(
    name = "course_preview__screen__load",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = paramsMap
) {
    companion object
}

/*
 * Builds the main__screen__load event at params version 1. It takes no arguments and always sends
 * version as DEFAULT.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion

class MainScreenLoadEvent : AnalyticsEvent(
    name = "main__screen__load",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = mapOf("version" to "DEFAULT")
) {
    companion object
}

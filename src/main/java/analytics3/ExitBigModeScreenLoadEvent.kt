/*
 * Defines the analytics event "exit_big_mode__screen__load" at version 1, with the caller's action
 * string as its only parameter.
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent

class ExitBigModeScreenLoadEvent(action: String) :
    BaseAnalyticsEvent(
        "exit_big_mode__screen__load",
        EventVersion(SemanticVersion(1)),
        mapOf("action" to action)
    )

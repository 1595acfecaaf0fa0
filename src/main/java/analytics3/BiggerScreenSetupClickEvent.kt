/*
 * Defines the analytics event "bigger_screen_setup__click" at version 1, with the caller's action
 * string as its only parameter.
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent

class BiggerScreenSetupClickEvent(action: String) :
    BaseAnalyticsEvent(
        "bigger_screen_setup__click",
        EventVersion(SemanticVersion(1)),
        mapOf("action" to action)
    )

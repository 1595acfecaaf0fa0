/*
 * Defines the version 1 analytics event "player__tutorial__load", which takes no arguments and
 * always sends version "DEFAULT".
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent

class PlayerTutorialLoadEvent :
    BaseAnalyticsEvent(
        "player__tutorial__load",
        EventVersion(SemanticVersion(1)),
        mapOf("version" to "DEFAULT")
    ) {
    companion object
}

/*
 * Defines the version 1 analytics event "player_interrupt__screen__load", with the interruption's
 * duration as its only parameter.
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent
import java.time.Duration

/**
 * The duration is sent in whole seconds, and any fraction is dropped.
 */
class PlayerInterruptScreenLoadEvent(factDuration: Duration) :
    BaseAnalyticsEvent(
        "player_interrupt__screen__load",
        EventVersion(SemanticVersion(1)),
        mapOf(
            "fact_duration" to factDuration.seconds
        )
    ) {
    companion object
}

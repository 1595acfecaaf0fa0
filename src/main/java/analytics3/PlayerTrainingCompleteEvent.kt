/*
 * Defines the version 1.1 analytics event "player__training__complete". Callers build it through
 * the create factory, because the constructor is internal.
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent

class PlayerTrainingCompleteEvent internal constructor(map: Map<String, Any?>) : BaseAnalyticsEvent(
    "player__training__complete",
    EventVersion(SemanticVersion(1, 1)),
    map
) {
    companion object {
        /**
         * Always sets content_type to "intro", so only completionType comes from the caller.
         */
        fun create(completionType: String): PlayerTrainingCompleteEvent {
            return PlayerTrainingCompleteEvent(
                mapOf(
                    "content_type" to "intro",
                    "completion_type" to completionType,
                )
            )
        }
    }
}

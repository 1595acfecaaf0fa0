package app.session

import analytics.events.AnalyticsEvent
import analytics.events.SemanticVersion
import app.common.DateFormatter
import app.helpers.HashUtils
import app.util2.CommonUtils
import java.time.LocalDateTime

/**
 * The session id may be null and is put in the map unchanged. The date is fixed at construction
 * time.
 */
class UserSessionStartEvent(sessionId: String?) : AnalyticsEvent(
    eventName = "user_session_start",
    coreParams = SemanticVersion(1).let { HashUtils.createCoreParams(it, "version", it) },
    eventSpecificParams = mapOf(
        "session_id" to sessionId,
        "date" to DateFormatter.formatIsoInstant(CommonUtils.toUtc(LocalDateTime.now())),
    )
)

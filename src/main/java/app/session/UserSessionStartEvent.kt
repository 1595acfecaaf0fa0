/*
 * Analytics event marking a session start, with parameter version 1.
 */
package app.session

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion
import app.common.DateFormatter
import app.util2.CommonUtils
import java.time.LocalDateTime

/**
 * The date is captured when the event is constructed, converted to UTC and formatted as an ISO
 * instant; a null sessionId is kept in the map.
 */
class UserSessionStartEvent(sessionId: String?) : AnalyticsEvent(
    name = "user_session_start",
    paramsVersion = ParamsVersion(SemanticVersion(1), "version"),
    params = mapOf(
        "session_id" to sessionId,
        "date" to DateFormatter.formatIsoInstant(CommonUtils.toUtc(LocalDateTime.now())),
    )
)

/*
 * Analytics event marking the end of a session, with parameter version 1.
 */
package app.session

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion
import app.common.DateFormatter
import app.util2.CommonUtils
import java.time.LocalDateTime

/**
 * The id may be null and goes into the map unchanged; the date is the current time converted to
 * UTC and formatted as an ISO instant.
 */
class EndSessionEvent(id: String?): AnalyticsEvent(
    name = "end_session",
    paramsVersion = ParamsVersion(SemanticVersion(1), "version"),
    params = mapOf(
        *(arrayOf(
            "session_id" to id,
            "date" to DateFormatter.formatIsoInstant(CommonUtils.toUtc(LocalDateTime.now())),
        )
        )
    )
)

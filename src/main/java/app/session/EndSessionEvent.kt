package app.session

import analytics.events.AnalyticsEvent
import analytics.events.SemanticVersion
import app.common.DateFormatter
import app.helpers.HashUtils
import app.util2.CommonUtils
import java.time.LocalDateTime

/**
 * The date is taken when this object is built, converted to UTC and ISO-formatted. A null id is
 * sent as-is.
 */
class EndSessionEvent(id: String?): AnalyticsEvent(
    eventName = "end_session",
    coreParams = SemanticVersion(1).let { HashUtils.createCoreParams(it, "version", it) },
    eventSpecificParams = mapOf(
        *(arrayOf(
            "session_id" to id,
            "date" to DateFormatter.formatIsoInstant(CommonUtils.toUtc(LocalDateTime.now())),
        )
        )
    )
)

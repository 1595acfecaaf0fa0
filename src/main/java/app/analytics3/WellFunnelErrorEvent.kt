/*
 * Builds the versioned analytics event wellfunnel_error from an error type, an HTTP status code
 * sent as text, and a message.
 */
package app.analytics3

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

/**
 * A null statusCode or errorMessage stays null in the params map.
 */
class WellFunnelErrorEvent(type: String, statusCode: Int?, errorMessage: String?) : AnalyticsEvent(
    name = "wellfunnel_error",
    paramsVersion = ParamsVersion(SemanticVersion(1)),
    params = mapOf(
        Pair("type", type),
        Pair("http_code", statusCode?.toString()),
        Pair("description", errorMessage)
    )
)

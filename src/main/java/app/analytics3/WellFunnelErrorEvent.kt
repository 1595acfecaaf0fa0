package app.analytics3

import app.analytics.AnalyticsEvent2
import app.analytics.SemanticVersion
import app.shared.HashUtils
import mj.W_2

/**
 * The status code is sent as text; a null code or message stays null.
 */
class WellFunnelErrorEvent(type: String, statusCode: Int?, errorMessage: String?) : AnalyticsEvent2(
    eventName = "wellfunnel_error",
    version = SemanticVersion(1).let { HashUtils.versionedKey(it, "version", it) },
    params = W_2.f(
        Pair("type", type),
        Pair("http_code", statusCode?.toString()),
        Pair("description", errorMessage)
    )
)

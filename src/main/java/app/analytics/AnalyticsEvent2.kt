package app.analytics

/** An analytics backend that also takes log lines: user id, user properties, events, verbose and error messages. */
interface AnalyticsEvent2 : provider.AnalyticsProvider {
    override fun setUserId(userId: String)

    fun resetUserId()

    override fun setUserProperties(params: Map<String, Any?>)

    override fun logEvent(event: String, params: Map<String, Any?>?)

    fun logVerbose(message: String)

    fun logError(message: String)
}

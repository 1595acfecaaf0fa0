package tracking

/** One analytics backend: it takes the user id, user properties, series ids and events. */
interface AnalyticsEvent2 : provider.AnalyticsProvider {
    override fun setUserId(userId: String)

    fun reset()

    override fun setUserProperties(params: Map<String, Any?>)

    override fun logEvent(eventName: String, params: Map<String, Any?>?)

    fun addUserSeriesId(seriesId: String)

    fun removeUserSeriesId(seriesId: String)
}

package provider

/** What AnalyticsManager hands to every analytics backend: the user id, user properties and events. */
interface AnalyticsProvider {
    fun setUserId(userId: String)

    fun setUserProperties(params: Map<String, Any?>)

    fun logEvent(eventName: String, params: Map<String, Any?>?)
}

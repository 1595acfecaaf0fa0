/*
 * Gives subclasses the AnalyticsManager and forwards their events to every provider, turning pair
 * arguments into a map, or into null params when no pairs are given.
 */
package analytics

open class AnalyticsTracker(
    val analyticsManager: AnalyticsManager
) {
    val analytics: AnalyticsManager get() = analyticsManager

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0b0
    }

    fun trackEvent(event: String, params: Map<String, Any?>? = null) {
        analyticsManager.sendEvent(event, params, null)
    }

    fun trackEventWithPairs(event: String, vararg params: Pair<String, Any?>) {
        val paramMap = if (params.isEmpty()) null else mapOf(*params)
        analyticsManager.sendEvent(event, paramMap, null)
    }

}

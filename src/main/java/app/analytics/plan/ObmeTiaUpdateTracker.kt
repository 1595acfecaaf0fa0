package app.analytics.plan

import analytics.AnalyticsManager
import app.difficulty.PlanMapper2
import app.ui6.AnalyticsDispatcher

/**
 * Holds one pending plan update plus the settings changed since the last flush, logged together.
 */
class ObmeTiaUpdateTracker(
    private val analyticsManager: AnalyticsManager,
    val settingsMapper: PlanMapper2,
) {
    var pendingSettings: Any? = null
    var pendingAnalyticsParams: Any? = null
    /**
     * Insertion order is kept and duplicates are dropped, so each setting appears once, in
     * first-added order.
     */
    val updatedSettings = LinkedHashSet<Any>()

    /**
     * Logs the pending plan update together with the updated settings and sets the pending
     * user properties, then clears the pending state. Does nothing while either part is missing.
     */
    @Suppress("UNCHECKED_CAST")
    fun flush() {
        // Both parts must be set; partial state stays pending until the other arrives.
        val settings = pendingSettings ?: return
        val analyticsParams = pendingAnalyticsParams ?: return
        // For example, "[a, b]"; an empty set gives "[]".
        val settingsUpdatedStr = updatedSettings.toString()
        val params = (settings as Map<String, Any>) + Pair("settings_updated", settingsUpdatedStr)
        AnalyticsDispatcher.logEvent(analyticsManager, PlanUpdate(params))
        analyticsManager.setUserProperties(analyticsParams as Map<String, Any>)
        // Cleared only after logging, so a throwing call leaves everything pending.
        pendingSettings = null
        pendingAnalyticsParams = null
        updatedSettings.clear()
    }
}

/*
 * Sends at most one swipe event per tab per calendar day, keeping the last reported date for each
 * tab in its own preference.
 */
package app.plan2

import analytics.AnalyticsManager
import app.datastore2.loadValue
import app.datastore2.writeValue
import app.options.KeyedOption
import app.soltebex.SolteBexPreferences
import java.time.LocalDate

class SwipeTracker(
    private val prefsManager: SolteBexPreferences,
    private val analyticsManager: AnalyticsManager
) {

    enum class PlanTab(override val key: String) : KeyedOption {
        FUTURE("future"),
        HISTORY("history")
    }

    suspend fun trackSwipe(tab: PlanTab) {

        val dayPreference = when (tab) {
            PlanTab.FUTURE -> prefsManager.futurePreference
            PlanTab.HISTORY -> prefsManager.historyPreference
        }

        val lastDate = dayPreference.loadValue()

        // The check uses the device's current date, so on a new day the stored date no longer
        // matches and the event fires again.
        val isEqualDays = lastDate == LocalDate.now()

        if (isEqualDays) {
            return
        }

        // The date is saved before the event is sent.
        dayPreference.writeValue(LocalDate.now())


        analyticsManager.trackEventWithPairs(
            "main__plan__swipe",
            Pair("direction", tab.key)
        )
    }
}

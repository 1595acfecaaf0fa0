package app.session2

import analytics.AnalyticsManager
import java.time.LocalDateTime

abstract class SessionTracker {

    /**
     * Must be assigned before SessionAnalytics starts or ends a session, otherwise access throws.
     */
    lateinit var analyticsManager: AnalyticsManager
    var startTime: LocalDateTime? = null

    abstract fun startSession()
    abstract fun endSession()

    companion object
}

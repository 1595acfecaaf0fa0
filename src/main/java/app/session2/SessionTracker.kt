package app.session2

import analytics.AnalyticsManager
import androidx.lifecycle.Lifecycle
import java.time.LocalDateTime

abstract class SessionTracker {

    /**
     * Must be assigned before SessionAnalytics starts or ends a session, otherwise access throws.
     */
    lateinit var analyticsManager: AnalyticsManager
    var startTime: LocalDateTime? = null

    abstract fun startSession()
    abstract fun endSession()

    // The app coming to the foreground starts a session, going to the background ends it
    fun onAppStateChanged(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> startSession()
            Lifecycle.Event.ON_STOP -> endSession()
            else -> Unit
        }
    }

    companion object
}

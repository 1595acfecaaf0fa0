/*
 * Prepares analytics for a newly signed-up user: reads the installed version code, builds a
 * SignUpEvent from it and the optional web analytics, sets the user id and then the properties,
 * tracks the event and finally waits on awaitFlush.
 */
package app.user2

import analytics.AnalyticsManager
import app.analytics5.SignUpEvent
import app.environment.AppEnvironment
import app.onboarding11.User
import app.onboarding11.WebUserAnalytics
import app.ui6.AnalyticsDispatcher as EventTracker

class UserAnalyticsInteractor2(
    private val analyticsManager: AnalyticsManager,
    private val environment: AppEnvironment
) {
    suspend fun sendUserAnalytics(user: User, webUserAnalytics: WebUserAnalytics?) {
        val version = environment.installAppVersionInteractor.fetchVersionCode()
        val evt = SignUpEvent(user, version, webUserAnalytics)

        analyticsManager.updateUserId(user.id.toString())
        analyticsManager.setUserProperties(evt.properties ?: emptyMap())
        EventTracker.trackEvent(analyticsManager, evt)
        analyticsManager.awaitFlush()
    }
}

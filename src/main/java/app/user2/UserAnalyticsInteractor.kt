/*
 * Identifies a signed-in user to analytics. It queues the user id, builds a sign-in event that
 * carries the installed version code, applies the event's parameters as user properties,
 * dispatches the event and then awaits the manager's readiness.
 */
package app.user2

import analytics.AnalyticsManager
import app.analytics5.SignInEvent
import analytics.core.AnalyticsEvent as AnalyticsEvent2
import app.environment.UserEnvironment
import app.onboarding11.SessionOrigin
import app.onboarding11.User
import app.onboarding11.WebUserAnalytics
import app.ui6.dispatch

class UserAnalyticsInteractor (
    private val analyticsManager: AnalyticsManager,
    private val environment: UserEnvironment
) {

    suspend fun trackUser(
        user: User,
        sessionOrigin: SessionOrigin,
        webUserAnalytics: WebUserAnalytics?
    ) {

        // The numeric user id is turned into text and set through enqueue, not applied directly.
        val mixpanelDistinctID = user.id.toString()
        analyticsManager.enqueue { it.setUserId(mixpanelDistinctID) }
        val installedAppVersion: Int =
            environment.installAppVersionInteractor.fetchVersionCode()
        val signInEvent: AnalyticsEvent2 =
            SignInEvent(sessionOrigin, user, installedAppVersion, webUserAnalytics)

        // The event's own parameters are reused as user properties and set before the event is
        // dispatched.
        analyticsManager.setUserProperties(signInEvent.eventParams ?: emptyMap())
        analyticsManager.dispatch(signInEvent)
        analyticsManager.awaitReady()
    }
}

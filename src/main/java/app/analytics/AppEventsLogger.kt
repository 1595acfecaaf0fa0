/*
 * Wraps the analytics tracker for the plan confirmation screen and turns each moment there into
 * its event, carrying the plan type and source; the composable keeps one logger per tracker.
 */
package app.analytics

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics.plan.PlanConfirmationActionClickEvent
import app.analytics.plan.PlanConfirmationScreenLoadEvent
import app.analytics.plan.PlanScreenSource
import app.analytics.plan.SubscriptionAction
import app.navigation.PlanType
import app.ui6.track

/** The plan confirmation's analytics: its screen load and its two actions. */
class AppEventsLogger(private val tracker: AnalyticsTracker) {
    fun trackScreenShown(planType: PlanType, source: PlanScreenSource) =
        tracker.track(PlanConfirmationScreenLoadEvent(planType, source))

    /**
     * Start and skip send the same click event and differ only in the SubscriptionAction, START or
     * CANCEL.
     */
    fun trackStart(planType: PlanType, source: PlanScreenSource) =
        tracker.track(PlanConfirmationActionClickEvent(planType, source, SubscriptionAction.START))

    fun trackSkip(planType: PlanType, source: PlanScreenSource) =
        tracker.track(PlanConfirmationActionClickEvent(planType, source, SubscriptionAction.CANCEL))
}

/** The [AppEventsLogger] over the app's analytics tracker. */
@Composable
fun rememberAppEventsLogger(): AppEventsLogger {
    val tracker = app.ui6.analyticsTracker()
    // The logger is rebuilt only when the tracker instance changes, so recompositions reuse it.
    return remember(tracker) { AppEventsLogger(tracker) }
}

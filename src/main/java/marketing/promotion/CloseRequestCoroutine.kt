/*
 * Handles the close request: waits for the promotion info that showReminderCoroutine puts into
 * deferred, logs a "close" analytics event with it, then sends a navigation effect that pops the
 * back stack.
 */
package marketing.promotion

import analytics.events.SpecialEventReminderActionClickEvent as PromotionAnalyticsEvent
import app.ui6.AnalyticsDispatcher
import app.marketing.reminder.NotificationPermissionEvent
import app.marketing.reminder.NotificationResult
import app.mvi.StateViewModel
import app.marketing.reminder.MarketingSetReminderState
import app.marketing.reminder.NavigateToDestination

internal suspend fun MarketingPromotionViewModel.closeRequestCoroutine(state: StateViewModel<MarketingSetReminderState, NotificationResult, NotificationPermissionEvent>.Transaction) {
    AnalyticsDispatcher.track(
        analyticsTracker, PromotionAnalyticsEvent(deferred.await(), "close", null)
    )
    // Code 2 falls to the else branch of NavigationAction.navigate, so the screen is popped.
    state.sendEffect(NavigateToDestination(NavigationAction(2)))
}

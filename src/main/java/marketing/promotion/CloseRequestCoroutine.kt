package marketing.promotion

import app.analytics.events.PromotionAnalyticsEvent
import app.analytics.trackEvent
import app.mvi.MviViewModel.Transaction
import app.marketing.reminder.MarketingSetReminderState
import app.marketing.reminder.NavigateToDestination

internal suspend fun MarketingPromotionViewModel.closeRequestCoroutine(state: Transaction<MarketingSetReminderState>) {
    // The close event is tracked before navigating. NavigationAction(2) falls through to popping
    // the back stack.
    analyticsTracker.trackEvent(
        PromotionAnalyticsEvent(dataStore.getPromotionBanner(), "close", null)
    )
    sendEffect(state, NavigateToDestination(NavigationAction(2)))
}

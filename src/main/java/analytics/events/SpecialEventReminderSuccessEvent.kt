/*
 * Builds the special_event_reminder_success event, which carries only the model's challengeKey
 * under event.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import app.marketing.MarketingPromotionBannerModel

class SpecialEventReminderSuccessEvent(model: MarketingPromotionBannerModel) : AnalyticsEvent(
    name = "special_event_reminder_success",
    params = mapOf("event" to model.challengeKey),
) {
    companion object
}

/*
 * Builds the special_event_reminder__screen__load event, which carries only the model's
 * challengeKey under event.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import app.marketing.MarketingPromotionBannerModel

class SpecialEventReminderScreenLoadEvent(model: MarketingPromotionBannerModel) : AnalyticsEvent(
    name = "special_event_reminder__screen__load",
    params = mapOf("event" to model.challengeKey),
) {
    companion object
}

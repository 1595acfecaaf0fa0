/*
 * Builds the special_event_popup__screen__load event, whose single parameter, event, is the banner
 * model's challengeKey.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import app.marketing.MarketingPromotionBannerModel

class SpecialEventPopupScreenLoadEvent(model: MarketingPromotionBannerModel) : AnalyticsEvent(
    name = "special_event_popup__screen__load",
    params = mapOf("event" to model.challengeKey)
) {
    companion object
}

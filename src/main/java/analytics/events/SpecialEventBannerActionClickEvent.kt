/*
 * Builds the special_event_banner__action__click event from the model's challengeKey with a fixed
 * continue action. The params version is left to the base class.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import app.marketing.MarketingPromotionBannerModel

class SpecialEventBannerActionClickEvent(model: MarketingPromotionBannerModel) : AnalyticsEvent(
    name = "special_event_banner__action__click",
    params = mapOf("event" to model.challengeKey, "action" to "continue")
) {
    companion object
}

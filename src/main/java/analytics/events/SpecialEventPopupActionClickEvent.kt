/*
 * Builds the special_event_popup__action__click event, which pairs the model's challengeKey under
 * event with the action string the caller passes in.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import app.marketing.MarketingPromotionBannerModel

class SpecialEventPopupActionClickEvent(model: MarketingPromotionBannerModel, action: String) :
    AnalyticsEvent(
        name = "special_event_popup__action__click",
        params = mapOf("event" to model.challengeKey, "action" to action)
    ) {
    companion object
}

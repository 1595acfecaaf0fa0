/*
 * Builds the start_planning event. For start_plan_time, it joins the model's promotionDate with
 * the chosen time, drops fractional seconds, attaches the device's default zone and formats the
 * result as ISO offset date-time. yoga_type is the model's analyticsKey.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import app.marketing.MarketingPromotionBannerModel
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class StartPlanningEvent(model: MarketingPromotionBannerModel, chosenTime: LocalTime) :
    AnalyticsEvent(
        name = "start_planning",
        params = mapOf(
            "start_plan_time" to (model.promotionDate.atTime(chosenTime).withNano(0)
                .atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)),
            "yoga_type" to model.analyticsKey,
        )
    ) {
    companion object
}

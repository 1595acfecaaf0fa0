/*
 * Builds the special_event_reminder__action__click event from the model's challengeKey, the action
 * and an optional time. A chosen time is joined to the model's promotionDate and formatted as
 * yyyy-MM-dd HH:mm:ss. With no time, reminder is null.
 */
package analytics.events

import analytics.core.AnalyticsEvent
import app.marketing.MarketingPromotionBannerModel
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class SpecialEventReminderActionClickEvent(
    model: MarketingPromotionBannerModel,
    action: String,
    chosenTime: LocalTime?,
) : AnalyticsEvent(
    name = "special_event_reminder__action__click",
    params = mapOf(
        "event" to model.challengeKey,
        "action" to action,
        "reminder" to chosenTime?.let { time ->
            model.promotionDate.atTime(time).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        },
    )
) {
    init {
        // This check runs after the base constructor has already built params. A get_reminder
        // action without a time throws IllegalStateException, so the event is never created.
        if (chosenTime == null && action == "get_reminder") {
            throw IllegalStateException("Chosen time cannot be null for action get_reminder")
        }
    }

    companion object
}

/*
 * A function object that turns a numeric kind into a screen event: kind 0 sends Dismiss, and any
 * other kind sends Confirm.
 */
package marketing.promotion

import marketing.promotion.model.MarketingSetReminderEvent

class EventCallback(val onNewEvent: (MarketingSetReminderEvent) -> Unit, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> onNewEvent(MarketingSetReminderEvent.Dismiss)
            else -> onNewEvent(MarketingSetReminderEvent.Confirm)
        }
    }
}

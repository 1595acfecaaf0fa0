package marketing.promotion.model

import app.marketing.reminder.NotificationResult

/** The set-a-reminder screen's own events; the time and permission answers are the other NotificationResult types. */
sealed interface MarketingSetReminderEvent : NotificationResult {
    /** Sent by the view model itself when it is created. */
    data object Setup : MarketingSetReminderEvent

    /** The screen entered composition. */
    data object InitScreen : MarketingSetReminderEvent

    /** Close / back. */
    data object Dismiss : MarketingSetReminderEvent

    /** The "get a reminder" button. */
    data object Confirm : MarketingSetReminderEvent

    data object ReminderConfirmed : MarketingSetReminderEvent
}

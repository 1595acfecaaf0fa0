/*
 * Same body as observeEffectCoroutine: it passes the transaction straight to showReminderMessage,
 * so state and effect observation share one reminder-message step.
 */
package marketing.promotion

import app.marketing.reminder.NotificationPermissionEvent
import app.marketing.reminder.NotificationResult
import app.mvi.StateViewModel
import app.marketing.reminder.MarketingSetReminderState

internal suspend fun MarketingPromotionViewModel.observeStateCoroutine(state: StateViewModel<MarketingSetReminderState, NotificationResult, NotificationPermissionEvent>.Transaction) {
    showReminderMessage(state)
}

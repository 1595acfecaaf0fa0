/*
 * Runs the shared showReminderMessage step with the given transaction; observeStateCoroutine has
 * the same body, so both entry points end in one path.
 */
package marketing.promotion

import app.marketing.reminder.NotificationPermissionEvent
import app.marketing.reminder.NotificationResult
import app.mvi.StateViewModel
import app.marketing.reminder.MarketingSetReminderState

internal suspend fun MarketingPromotionViewModel.observeEffectCoroutine(state: StateViewModel<MarketingSetReminderState, NotificationResult, NotificationPermissionEvent>.Transaction) {
    showReminderMessage(state)
}

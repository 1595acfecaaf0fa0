package marketing.promotion

import app.mvi.MviViewModel.Transaction
import app.marketing.reminder.MarketingSetReminderState

internal suspend fun MarketingPromotionViewModel.observeStateCoroutine(state: Transaction<MarketingSetReminderState>) {
    // This matches observeEffectCoroutine; both only delegate to showReminderMessage.
    showReminderMessage(state)
}

package marketing.promotion

import app.mvi.MviViewModel.Transaction
import app.marketing.reminder.MarketingSetReminderState

internal suspend fun MarketingPromotionViewModel.observeEffectCoroutine(state: Transaction<MarketingSetReminderState>) {
    // This mirrors observeStateCoroutine, so both paths show the same reminder message.
    showReminderMessage(state)
}

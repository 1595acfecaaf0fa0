/*
 * Emits, as an event on promoEvents, the result of the reminder notifier's checkReminder for the
 * IN_INTERNAL_UNLOCK trigger.
 */
package promo

import app.util2.emitEvent
import app.reminder.ReminderNotifier

class PromoShowSuspend(
    private val viewModel: PromoViewModel
) {
    suspend fun run() {
        viewModel.promoEvents.emitEvent(viewModel.isNeedShowPromoInteractor.checkReminder(ReminderNotifier.ReminderTrigger.IN_INTERNAL_UNLOCK))
    }
}

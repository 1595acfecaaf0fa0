package promo

import Rj.Q0_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import viewmodel.CoroutineViewModel

class PromoViewModel(
    val promoShowedInteractor: app.reminder.ReminderWorker,
    val isNeedShowPromoInteractor: app.reminder.ReminderNotifier,
    getIsUserPaidInteractor: app.user2.UserFeaturesInteractor
) : CoroutineViewModel() {

    /**
     * With no replay or buffer, emit suspends until every subscriber takes the value, and the
     * value is dropped when there are no subscribers.
     */
    val promoEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val promoEventsShared: SharedFlow<Boolean> = promoEvents.asSharedFlow()

    /**
     * Holds null until the upstream flow first emits.
     */
    val isUserPaid = getIsUserPaidInteractor.getUserFeatures().stateIn(
        scope = scope.scope,
        started = Q0_2.b,
        initialValue = null
    )
}

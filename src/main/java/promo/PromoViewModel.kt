/*
 * Holds the promo interactors and a shared flow of promo events. PromoShowSuspend emits into that
 * flow, and observers read it through promoEventsShared. isUserPaid turns the user features flow
 * into a state flow that starts eagerly in the view model's scope.
 */
package promo

import kotlinx.coroutines.flow.SharingStarted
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
     * With no replay or buffer, each emit suspends until every subscriber has received the value,
     * and values emitted while no one subscribes are lost.
     */
    val promoEvents: MutableSharedFlow<String?> = MutableSharedFlow()
    val promoEventsShared: SharedFlow<String?> = promoEvents.asSharedFlow()

    /**
     * Stays null until getUserFeatures emits its first value.
     */
    val isUserPaid = getIsUserPaidInteractor.getUserFeatures().stateIn(
        scope = scope.scope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )
}

/*
 * Refreshes the user once on creation and exposes a state that combines the user's payment
 * platform, the paid-features flow and LegalDocuments(). The combined flow is shared eagerly in
 * the view model's scope and starts as an empty list. UserFlowAdapter narrows the user profile
 * flow to its payment platform before combining.
 */
package legal

import app.user2.RefreshUserInteractor
import app.user2.UserFeaturesInteractor
import app.user2.UserProfileProvider
import viewmodel.CoroutineViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class LegalViewModel(
    val syncUserInteractor: RefreshUserInteractor,
    getUserInteractor: UserProfileProvider,
    getIsUserPaidInteractor: UserFeaturesInteractor
): CoroutineViewModel() {

    init {
        // This runs before the property initializers below, so the refresh is launched before the
        // state flow starts collecting.
        launch(
            emit = true,
            getResult = {
                syncUserInteractor.refreshUser()
            }
        )
    }

    private val userProfile = getUserInteractor.getUserProfile()
    private val paidFlow = getIsUserPaidInteractor.getUserFeatures()

    private val stateScope = scope.scope

    /**
     * SharingStarted.Eagerly begins collecting as soon as the view model is built, even before the
     * screen subscribes.
     */
    val state = combine(
        UserFlowAdapter(userProfile),
        paidFlow,
        LegalDocuments()
    ).stateIn(
        stateScope,
        SharingStarted.Eagerly,
        emptyList()
    )

    class UserFlowAdapter(
        private val flow: Flow<Any?>
    ) : Flow<Any?> {

        // Wraps each downstream collector so that every user emitted upstream reaches it as that
        // user's payment platform.
        override suspend fun collect(collector: FlowCollector<Any?>) {
            flow.collect(PaidStatusCollector(collector))
        }
    }
}

/*
 * Emits whether paid features are open by combining the subscription flow with a debug-menu
 * force-paid switch, so either one being true yields true.
 */
package app.user2

import app.debugmenu2.DebugMenuRepository
import app.environment.AppEnvironment
import app.prefs5.observeValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

class UserFeaturesInteractor(
    private val userEnvironment: AppEnvironment,
    private val getUserFeaturesInteractor: UserSubscriptionProvider
) {
    fun getUserFeatures(): Flow<Boolean> {
        val userFeaturesFlow = getUserFeaturesInteractor.getUserSubscription()
        // The cast throws ClassCastException if debugMenuInterface is not a DebugMenuRepository.
        val debugMenuRepository = userEnvironment.debugMenuInterface as DebugMenuRepository
        // The force-paid switch is only read while the debug menu is available
        val forceFullPaywallFlow = if (debugMenuRepository.isDebugMenuAvailable()) {
            debugMenuRepository.prefsManager.observeValue(
                key = "is_force_paid",
                default = false
            ).distinctUntilChanged()
        } else {
            flowOf(false)
        }

        // combine emits once both flows have emitted; for example, subscription false with
        // force-paid true gives true, and without the debug menu flowOf(false) passes the
        // subscription value through unchanged.
        return combine(userFeaturesFlow, forceFullPaywallFlow) { userFeatures, isForcePaid ->
            userFeatures || isForcePaid
        }
    }
}

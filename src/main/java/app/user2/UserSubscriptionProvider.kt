/*
 * Supplies a product lookup that can use debug-menu feature overrides and maps feature keys back
 * to Feature values.
 */
package app.user2

import app.debugmenu2.DebugMenuRepository
import app.environment.AppEnvironment
import app.onboarding11.Feature
import app.subscription.ProductLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sync.purchases.PurchaseRepository

class UserSubscriptionProvider internal constructor(smClient: PurchaseRepository, val userEnvironment: AppEnvironment) : ProductLookup(smClient) {

    override fun getPlan(): Flow<Set<String>?>? {
        val env = userEnvironment
        val repository = env.debugMenuInterface as DebugMenuRepository
        // Null unless the debug menu is available and debug user features are enabled; otherwise
        // it emits each set's keys, with duplicates collapsed.
        return if (!repository.isDebugMenuAvailable() || !repository.prefsManager.isDebugUserFeaturesEnabled()) null else repository.getDebugUserFeatures().map { features -> features.mapTo(mutableSetOf()) { it.key } }
    }

    /**
     * Scans every Feature in order and returns the first whose key matches, or null if none does.
     */
    override fun findProduct(feature: String): Feature? {
        for (f in Feature.values()) {
            if (f.key == feature) return f
        }
        return null
    }
}

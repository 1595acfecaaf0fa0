/*
 * Resolves product ids to Features and exposes the user's features as flows. createSession feeds
 * ProductSession from getPlan(), or from the repository's stored user features when getPlan()
 * returns null.
 */
package app.subscription

import app.onboarding11.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sync.purchases.PurchaseRepository
import sync.purchases.PurchaseSyncRepository

abstract class ProductLookup(
    val smClient: PurchaseRepository,
) {
    abstract fun findProduct(productId: String): Feature?
    open fun getPlan(): Flow<Set<String>?>? = null
    /**
     * The fallback casts smClient to PurchaseSyncRepository, so subclasses that keep the default
     * getPlan need that repository.
     */
    fun createSession(): ProductSession {
        return ProductSession(
            plan = getPlan() ?: (smClient as PurchaseSyncRepository).dispatchers.userFeatures.getFlow() as Flow<Set<String>?>,
            lookup = this
        )
    }

    /** The user's features, null while none are stored. */
    fun getUserSession(): Flow<Set<Feature>?> = createSession()

    /** Whether the user has any paid feature. */
    fun getUserSubscription(): Flow<Boolean> = createSession().map { !it.isNullOrEmpty() }
}

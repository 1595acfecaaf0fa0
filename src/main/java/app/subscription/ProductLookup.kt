package app.subscription

import app.onboarding11.Feature
import kotlinx.coroutines.flow.Flow
import sync.purchases.PurchaseRepository
import sync.purchases.PurchaseSyncRepository

abstract class ProductLookup(
    val smClient: PurchaseRepository,
) {
    abstract fun findProduct(productId: String): Feature?
    open fun getPlan(): Flow<Set<String>?>? = null
    /**
     * An overriding getPlan() takes precedence. Otherwise smClient must be a
     * PurchaseSyncRepository, or the cast throws.
     */
    fun createSession(): ProductSession {
        return ProductSession(
            plan = getPlan() ?: (smClient as PurchaseSyncRepository).dispatchers.provider.session(),
            lookup = this
        )
    }
}

/*
 * Restores purchases by asking the billing connection which of the given product ids are valid. It
 * then posts the valid subscription and in-app ids to the purchase sync repository and returns
 * that call's result.
 */
package app.subscription

import app.billing3.BillingManager
import app.billing3.BillingManager2
import sync.purchases.PurchaseRepository
import sync.purchases.PurchaseSyncRepository

class PurchaseRestorer(
    val billingManager: BillingManager,
    val smClient: PurchaseRepository
) {
    suspend fun restorePurchases(productIds: Set<String>): Boolean {
        val result = (billingManager as BillingManager2).useConnection {
            val productIdLists = productIds.toList()
            queryProducts(
                productIds = productIdLists,
                skuType = SkuType.SUBS
            )
        }
        // An invalid query result returns false without posting anything.
        if (!result.isValid) {
            return false
        }

        val validIds = result.validSubscriptionIds + result.validInAppProductIds
        return (smClient as PurchaseSyncRepository).postPurchaseSet(validIds)
    }
}

package app.subscription

import app.billing3.BillingManager
import app.billing3.BillingManager2

class BillingHolder(val billingManager: BillingManager) {

    /** The Play Billing connection: BillingManager's one implementation. */
    val billingConnector: BillingManager2
        get() = billingManager as BillingManager2

    /**
     * The currency Play prices [productIds] in: the first subscription phase's, else the one-time
     * offer's; null when Play knows none of them.
     */
    suspend fun getCurrencyCode(productIds: Set<String>): String? {
        if (productIds.isEmpty()) return null
        return billingConnector.queryProductDetails(productIds, "subs").firstOrNull()
            ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
            ?: billingConnector.queryProductDetails(productIds, "inapp").firstOrNull()?.oneTimePurchaseOfferDetails?.priceCurrencyCode
    }
}

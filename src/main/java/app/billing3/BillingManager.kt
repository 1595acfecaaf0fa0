package app.billing3

import purchases.Purchase2

/**
 * The app's Play Billing access; [BillingManager2] is the one implementation, and callers that
 * need more than the purchase query cast to it.
 */
interface BillingManager {
    /** The user's in-app purchases followed by the subscriptions, each with its products. */
    suspend fun queryAllPurchases(): List<Purchase2>
}

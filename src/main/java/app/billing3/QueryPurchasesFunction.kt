package app.billing3

import billing2.Product

/** Loads the in-app products of the given ids for BillingManager2.queryPurchasesByType. */
class QueryPurchasesFunction(
    private val billingManager: BillingManager2,
) : suspend (Set<String>) -> List<Product> {
    override suspend fun invoke(productIds: Set<String>): List<Product> = billingManager.queryInAppProducts(productIds)
}

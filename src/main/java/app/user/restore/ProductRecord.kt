package app.user.restore

import purchases.Purchase2

/** A restore of purchases (BillingRepository.restorePurchases): the server's answer and the Play purchases it was given. */
data class ProductRecord(
    val result: PurchaseUpdateResult,
    val purchases: List<Purchase2>,
)

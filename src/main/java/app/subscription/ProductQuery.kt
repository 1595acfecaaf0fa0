package app.subscription

import app.billing3.BillingManager2
import billing.ProductLoadException
import billing2.ProductValidationResult

/**
 * Asks the store for [productIds] of [skuType] on the restorer's billing manager, whose
 * connection the caller holds. The ids the store knows are the valid ones, filed under the type
 * that was asked; a query the store refuses gives an invalid result with no ids.
 */
internal suspend fun PurchaseRestorer.queryProducts(
    productIds: List<String>,
    skuType: SkuType,
): ProductValidationResult {
    val details = try {
        (billingManager as BillingManager2).queryProductDetails(productIds.toSet(), skuType.productType)
    } catch (e: ProductLoadException) {
        return ProductValidationResult(emptySet(), emptySet(), false)
    }
    val knownIds = details.map { it.productId }.toSet()
    return if (skuType == SkuType.SUBS) {
        ProductValidationResult(knownIds, emptySet(), true)
    } else {
        ProductValidationResult(emptySet(), knownIds, true)
    }
}

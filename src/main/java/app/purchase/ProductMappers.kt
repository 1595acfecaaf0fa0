/*
 * Converts billing products into purchase-list items and into domain products. Price, currency and
 * id are always copied. Subscriptions also pass along their intro, trial and period details.
 */
package app.purchase

import app.purchase.domain.DomainProduct
import billing2.Product

internal fun List<Product.InAppProduct>.toInAppProductItems(): List<PurchaseItem.InAppProductItem> =
    map { PurchaseItem.InAppProductItem(it) }

internal fun List<Product.Subscription>.toSubscriptionItems(): List<PurchaseItem.SubscriptionItem> =
    map { PurchaseItem.SubscriptionItem(it) }

/**
 * Branches on the product kind. An introductory price of zero or less becomes null, so the domain
 * model carries no intro offer: 0 maps to null, while 2.99 stays. The period comes from the
 * billing period's period field.
 */
internal fun Product.toDomainItem(): DomainProduct =
    when (this) {
        is Product.InAppProduct ->
            DomainProduct.InApp(
                price = price,
                currencyCode = currencyCode,
                productId = productId,
            )

        is Product.Subscription ->
            DomainProduct.Subscription(
                price = price,
                currencyCode = currencyCode,
                productId = productId,
                introductoryPrice = introductoryPrice.takeIf { it > 0 },
                introductoryPricePeriod = introductoryPricePeriod,
                trialDaysCount = trialDaysCount,
                hasTrial = hasTrial,
                period = billingPeriod.period,
            )
    }

package app.purchase.domain

import java.time.Period

/**
 * A store product as the app's purchase logic sees it.
 */
sealed class DomainProduct {
    data class InApp(
        val price: Double,
        val currencyCode: String,
        val productId: String,
    ) : DomainProduct()

    /**
     * [introductoryPrice] is null when there is no paid introductory phase.
     */
    data class Subscription(
        val price: Double,
        val currencyCode: String,
        val productId: String,
        val introductoryPrice: Double?,
        val introductoryPricePeriod: Period?,
        val trialDaysCount: Int,
        val hasTrial: Boolean,
        val period: Period,
    ) : DomainProduct()
}

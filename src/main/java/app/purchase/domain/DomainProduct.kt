package app.purchase.domain

import java.time.Period

/**
 * A store product as the app's purchase logic sees it.
 */
sealed class DomainProduct {
    abstract val price: Double
    abstract val currencyCode: String
    abstract val productId: String

    data class InApp(
        override val price: Double,
        override val currencyCode: String,
        override val productId: String,
    ) : DomainProduct()

    /**
     * [introductoryPrice] is null when there is no paid introductory phase.
     */
    data class Subscription(
        override val price: Double,
        override val currencyCode: String,
        override val productId: String,
        val introductoryPrice: Double?,
        val introductoryPricePeriod: Period?,
        val trialDaysCount: Int,
        val hasTrial: Boolean,
        val period: Period,
    ) : DomainProduct()
}

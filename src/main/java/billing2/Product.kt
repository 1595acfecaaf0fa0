/*
 * Models a purchasable store item as either a one-time in-app product or a subscription, both
 * exposing a product ID and optional billing-library ProductDetails. A subscription computes its
 * derived flags and per-unit prices once, at construction, from its price and period fields. Each
 * per-unit price divides a price by a period's length in days through one shared helper, so a
 * zero-length period yields 0.0 instead of dividing by zero.
 */
package billing2

import app.ui6.toTotalDaysDouble
import com.android.billingclient.api.ProductDetails
import java.time.Period

/**
 * Sealed, so a when over Product covers exactly InAppProduct and Subscription.
 */
sealed class Product {
    data class InAppProduct(
        override val productId: String,
        val title: String,
        val priceText: String,
        val price: Double,
        val currency: String,
        val currencyCode: String,
        override val productDetails: ProductDetails?,
    ) : Product() {
        /**
         * An empty named companion, giving the type a Companion-style receiver under this name.
         */
        companion object InAppProductDefaults
    }

    data class Subscription(
        override val productId: String,
        val title: String,
        val priceText: String,
        val price: Double,
        val currency: String,
        val currencyCode: String,
        override val productDetails: ProductDetails?,
        val introductoryPriceText: String,
        val introductoryPrice: Double,
        val introductoryPricePeriod: Period?,
        val introductoryPriceCycles: Int,
        val trialDaysCount: Int,
        val billingPeriod: BillingPeriod,
    ) : Product() {
        /**
         * A trial depends only on the day count, so any positive trialDaysCount counts even if the
         * introductory fields are unset.
         */
        val hasTrial: Boolean = trialDaysCount > 0
        /**
         * INVALID also has Period.ZERO, so every per-unit price below comes out as 0.0 for it.
         */
        val billingPeriodInvalid: Boolean = billingPeriod == BillingPeriod.INVALID
        /**
         * All four regular per-unit values use the same call on the billing period, so they hold
         * equal values.
         */
        val pricePerUnit: Double = billingPeriod.period.perUnitPrice(price)
        val pricePerDay: Double = billingPeriod.period.perUnitPrice(price)
        val pricePerWeek: Double = billingPeriod.period.perUnitPrice(price)
        val pricePerMonth: Double = billingPeriod.period.perUnitPrice(price)

        /**
         * When there is no introductory period these are null rather than 0.0, so callers can tell
         * a missing period apart from a zero price.
         */
        val introductoryPricePerDay: Double? = introductoryPricePeriod?.perUnitPrice(introductoryPrice)
        val introductoryPricePerWeek: Double? = introductoryPricePeriod?.perUnitPrice(introductoryPrice)
        val introductoryPricePerMonth: Double? = introductoryPricePeriod?.perUnitPrice(introductoryPrice)
        val introductoryPricePerUnit: Double? = introductoryPricePeriod?.perUnitPrice(introductoryPrice)

        /**
         * Checks only the price, so a positive introductory price with a null period still counts
         * while its per-unit values stay null.
         */
        val hasIntroductoryPrice: kotlin.Boolean = introductoryPrice > 0.0
        /**
         * Holding the private helper here makes it visible to the property initializers above but
         * not outside Subscription.
         */
        companion object SubscriptionDefaults {
            // Price divided by the period's length in days; 0 when the period has no days.
            private fun Period.perUnitPrice(price: Double): Double {
                // Any non-positive day count falls through takeIf to the 0.0 default.
                return toTotalDaysDouble().takeIf { it > 0 }?.let { days ->
                    price / days
                } ?: 0.0
            }
        }
    }
    abstract val productDetails: ProductDetails?

    abstract val productId: String
}

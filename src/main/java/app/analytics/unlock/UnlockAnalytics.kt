/*
 * Sends unlock-screen analytics events through AnalyticsManager. Each log method builds a map of
 * screen-level keys and appends defaultParams and, where the method accepts them, caller params.
 * With Kotlin's map plus, later maps win on duplicate keys. Purchase and failure events also merge
 * subscription billing fields and a purchase-type key, which companion helpers derive from the
 * product by reducing each subscription period to one unit and count. logPurchase also hashes the
 * purchase token and buckets the user's age and BMI into labels.
 */
package app.analytics.unlock

import analytics.AnalyticsManager
import app.purchase.domain.DomainProduct as Product
import app.data.store.StoredEntity
import app.data.store.UserProfile
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Period

class UnlockAnalytics(
    internal val analyticsManager: analytics.AnalyticsManager,
    internal val screenName: String? = null,
    internal val defaultParams: Map<String, Any> = emptyMap(),
) {

    fun logContinueClick(
        productId: String,
        additionalParams: Map<String, Any?>,
    ) {
        analyticsManager.trackEvent(
            "unlock_any__continue__click",
            mapOf(
                "screen" to screenName,
                "product" to productId
            ) + defaultParams + additionalParams
        )
    }

    fun logConfigScreen(
        additionalParams: Map<String, Any?>,
        failedConfig: Boolean,
        screenProducts: List<String?>,
    ) {
        // products is sent as the list itself, nulls included.
        analyticsManager.trackEvent(
            "unlock_any__screen__config",
            mapOf(
                "screen" to screenName,
                "products" to screenProducts,
                "failed_config" to failedConfig
            ) + defaultParams + additionalParams
        )
    }

    /**
     * The error code is sent as a one-element list. A null product still logs, with a null product
     * value and no billing or type keys.
     */
    fun logUnlockFail(
        errorCode: Int,
        product: Product?,
        isInApp: Boolean?,
        additionalParams: Map<String, Any?> = emptyMap(),
    ) {
        analyticsManager.trackEvent(
            "unlock__any_plan__fail",
            mapOf(
                "screen" to screenName,
                "error" to listOf(errorCode),
                "ab_test_name" to null,
                "is_in_app" to isInApp,
                "product" to product?.productId,
            ) + defaultParams + billingParams(product) +
                purchaseTypeParams(product) +
                additionalParams
        )
    }

    fun logPurchase(
        purchaseBilling: StoredEntity,
        isInApp: Boolean?,
        additionalParams: Map<String, Any?> = emptyMap(),
        userProfile: UserProfile? = null,
    ) {
        val product = purchaseBilling.product
        // Only subscriptions supply an intro price, so in-app purchases send a null
        // af_intro_revenue.
        val introRevenue =
            (purchaseBilling.product as? Product.Subscription)?.introductoryPrice

        val collectParams = mapOf(
            "screen" to screenName,
            "ab_test_name" to null,
            "is_in_app" to isInApp,
            "product" to product.productId,
            "af_currency" to product.currencyCode,
            "af_revenue" to product.price,
            "af_intro_revenue" to introRevenue,
            "transaction_id" to purchaseBilling.purchaseToken.md5(),
            "order_id" to purchaseBilling.orderId,
            "af_param_1" to userProfile?.experiment?.key,
            "af_param_2" to userProfile?.age?.let { age ->
                when (age) {
                    in Int.MIN_VALUE..17 -> "<18"
                    in 18..24 -> "18-24"
                    in 25..34 -> "25-34"
                    in 35..44 -> "35-44"
                    in 45..54 -> "45-54"
                    in 55..64 -> "55-64"
                    in 65..Int.MAX_VALUE -> "65-100"
                    else -> null
                }
            },
            "af_param_3" to userProfile?.bmi?.let { bmi ->
                when {
                    // These checks run top-down, so each branch needs only an upper bound: 22.0
                    // fails < 18.5, passes < 25.0 and gives "normal".
                    bmi < 18.5 -> "low"
                    bmi < 25.0 -> "normal"
                    bmi < 30.0f -> "overweight"
                    else -> "obese"
                }
            }
        )
        // Billing fields are set as user properties and also sent with the event; in-app products
        // pass an empty map here.
        analyticsManager.setUserProperties(billingParams(product))
        analyticsManager.trackEvent(
            "unlock__any_plan__purchase",
            collectParams + defaultParams +
                billingParams(product) +
                purchaseTypeParams(product) +
                additionalParams
        )

        // Every logged purchase also sends a second af_purchase event with no parameters.
        analyticsManager.trackEvent(
            "af_purchase",
        )
    }

    fun logScreenLoad(
        abTestName: String? = null,
        isInApp: Boolean?,
    ) {
        // Load and skip events take no caller params, so only defaultParams can add or override
        // keys.
        analyticsManager.trackEvent(
            "unlock_any__screen__load",
            mapOf(
                "screen" to screenName,
                "ab_test_name" to abTestName,
                "is_in_app" to isInApp,
            ) + defaultParams
        )
    }

    fun logSkipClick() {
        analyticsManager.trackEvent(
            "unlock_any__skip__click",
            mapOf("screen" to screenName) + defaultParams
        )
    }

    companion object {
        const val unset = 0

        /**
         * Gives fractional weeks from averaged lengths, e.g. P14D gives 2.0 and P1M about 4.35.
         */
        private fun Period.toApproxWeeks(): Double {
            return years * 52.1429 + months * 4.34524 + days / 7.0
        }

        private fun Period.toDurationPair(): Pair<String, Int> {
            // Checks run in order and pick the first unit that fits: P1Y gives ("year", 1), P3M
            // gives ("month", 3) and P14D gives ("week", 2), while P10D fails days % 7 and gives
            // ("day", 10).
            return if (years >= 1 && months == unset && days == unset) {
                "year" to years
            } else if (months >= 1 && days == unset) {
                "month" to months
            } else if (toApproxWeeks() >= 1 && days % 7 == unset) {
                "week" to toApproxWeeks().toInt()
            } else {
                "day" to (years * 365.0 + days + months * 30.4167).toInt()
            }
        }

        /**
         * In-app and null products get an empty map, and trials are always reported in days.
         */
        internal fun billingParams(product: Product?): Map<String, Any?> {
            return if (product is Product.Subscription) {
                buildMap<String, Any?> {
                    put("sub_duration_unit", product.period.toDurationPair().first)
                    put("sub_duration_num", product.period.toDurationPair().second)
                    if (product.hasTrial) {
                        put("sub_free_trial_unit", "day")
                        put("sub_free_trial_num", product.trialDaysCount)
                    }

                    product.introductoryPricePeriod?.let {
                        put("sub_intro_unit", it.toDurationPair().first)
                        put("sub_intro_num", it.toDurationPair().second)
                    }
                }
            } else {
                emptyMap()
            }
        }

        /**
         * A null product yields an empty map, not a "type" key with a null value.
         */
        internal fun purchaseTypeParams(product: Product?): Map<String, Any?> = when (product) {
            is Product.Subscription -> "subscription"
            is Product.InApp -> "purchase"
            null -> null
        }?.let {
            mapOf(
                "type" to it
            )
        } ?: emptyMap()

        /**
         * Uses the same hash as transaction_id in logPurchase.
         */
        internal fun formatTransactionId(purchaseToken: String): String = purchaseToken.md5()

        /**
         * toString(16) drops the leading zeros of the positive digest, so padStart keeps the hex
         * at 32 characters; a digest starting with a zero byte prints at most 30 digits before
         * padding.
         */
        private fun String.md5(): String =
            BigInteger(1, MessageDigest.getInstance("MD5").digest(toByteArray()))
                .toString(16)
                .padStart(32, '0')
    }
}

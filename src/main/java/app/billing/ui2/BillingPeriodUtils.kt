/*
 * Turns a billing period into display text, either a label string resource or a month count, and
 * computes the percentage saved between two in-app products from their prices.
 */
package app.billing.ui2

import android.content.Context
import app.R
import billing2.BillingPeriod
import billing2.Product

fun getPeriodLabel(context: Context, billingPeriod: BillingPeriod): String =
    when (billingPeriod) {
        BillingPeriod.MONTHLY -> context.getString(R.string.offer_period_month)
        // Three- and six-month periods use the yearly label instead of their own periodStrId.
        BillingPeriod.YEARLY,
        BillingPeriod.THREE_MONTHS,
        BillingPeriod.SIX_MONTHS,
            -> context.getString(R.string.offer_period_year)

        else -> context.getString(billingPeriod.periodStrId)
    }

fun getPeriodDurationText(period: BillingPeriod): String =
    when (period) {
        BillingPeriod.MONTHLY,
        BillingPeriod.THREE_MONTHS,
        BillingPeriod.SIX_MONTHS,
            -> period.periodDuration.toString()

        // Yearly is always shown as "12" rather than its periodDuration.
        BillingPeriod.YEARLY -> "12"
        else -> period.periodDuration.toString()
    }

/**
 * Returns 100 minus product's price as a percentage of otherProduct's price, so otherProduct's
 * price is the 100 percent reference.
 */
fun calculateSavingsPercent(
    product: Product.InAppProduct,
    otherProduct: Product.InAppProduct,
): Double = 100.0 - (product.price / otherProduct.price) * 100.0

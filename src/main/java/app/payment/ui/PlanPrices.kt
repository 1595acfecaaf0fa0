package app.payment.ui

import app.billing.ui2.getPeriodDurationText
import app.codec.CurrencyFormatter
import app.purchase.PurchaseItem
import app.ui6.toTotalDaysDouble
import billing2.BillingPeriod
import billing2.Product

/** The offer a plan row prices by default: the subscription's own price, not its introductory one. */
val PurchaseItem.SubscriptionItem.defaultOffer: Product.Subscription
    get() = product

/**
 * A year at this plan's full rate (its per-day price times the days of a year), in its currency;
 * with [appendDuration] the year's length follows in months, as the plan rows count durations.
 */
fun Product.Subscription.calculateAnnualFullPrice(appendDuration: Boolean): String {
    val annualPrice = pricePerUnit * BillingPeriod.YEARLY.period.toTotalDaysDouble()
    val priceText = CurrencyFormatter.formatCurrency(annualPrice, currencyCode).toString()
    return if (appendDuration) "$priceText / ${getPeriodDurationText(BillingPeriod.YEARLY)}" else priceText
}

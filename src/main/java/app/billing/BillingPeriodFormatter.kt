/*
 * Builds the text that describes a subscription's billing period from string resources, and
 * returns an empty string when the period is marked invalid. One of three templates is filled: the
 * introductory-price template first, otherwise the trial template, otherwise the plain one.
 */
package app.billing

import android.content.Context
import app.R
import app.ui6.DeviceUtils
import billing2.BillingPeriod
import billing2.Product.Subscription

/** Extension on [Subscription] to build a user-facing billing period string. */
internal fun Subscription.buildBillingText(context: Context): String {
    if (billingPeriodInvalid) {
        return ""
    }
    // INVALID maps to no resource and becomes an empty string, so the templates still receive an
    // argument.
    val billingText = when (billingPeriod) {
        BillingPeriod.WEEKLY -> R.string.billing_weekly_text
        BillingPeriod.MONTHLY -> R.string.billing_monthly_text
        BillingPeriod.THREE_MONTHS -> R.string.billing_three_month_text
        BillingPeriod.SIX_MONTHS -> R.string.billing_six_month_text
        BillingPeriod.YEARLY -> R.string.billing_yearly_text
        BillingPeriod.INVALID -> null
    }?.let(context::getString) ?: ""

    val billedPeriodCount = context.getString(billingPeriod.billedPeriodStrId)

    // The order matters: a subscription with both an introductory price and a trial gets the
    // discount template.
    return if (hasIntroductoryPrice) {
        val periodText =
            with(DeviceUtils) { billingPeriod.getPeriodTitleRes() }?.let(context::getString) ?: ""
        context.getString(
            R.string.billing_period_text_with_discount,
            billedPeriodCount,
            introductoryPriceText,
            periodText,
            priceText,
            billingText,
        )
    } else if (hasTrial) {
        // trialDaysCount picks the plural form for the current locale and is also inserted as the
        // number text.
        val pluralText = context.resources.getQuantityString(
            R.plurals.days_plurals,
            trialDaysCount,
            trialDaysCount.toString(),
        )
        context.getString(
            R.string.billing_period_text_with_trial,
            billedPeriodCount,
            pluralText,
            priceText,
            billingText,
        )
    } else {
        context.getString(
            R.string.billing_period_text,
            billedPeriodCount,
            priceText,
            billingText,
        )
    }
}

/*
 * Draws one subscription plan as a selectable tile whose look depends on the plan's rank by price
 * per unit among all offered plans. renderProductTier sorts the plans, turns the given plan's
 * position into a tier and passes it to one of three tier builders. Each builder chooses the
 * duration, price and badge texts, the styles and the text color, then hands them to
 * renderProductItem, which lays out an optional badge above a two-line duration and price text.
 * The plan with the highest price per unit is used as the reference for the struck-through full
 * price and the savings percentage.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import billing2.BillingPeriod
import app.billing.ui2.getPeriodDurationText
import app.billing.ui2.getPeriodLabel
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.onboarding6.PlanBadge
import app.purchase.PurchaseItem
import app.ui.text.appendWithStyle
import app.effects.withFontStyleNormal

/**
 * Shared tile layout. Clipping comes before clickable so the click ripple stays inside the rounded
 * top corners. The accent background is added only when the tile is selected. The 2dp padding is
 * applied after the background, so the content sits inset inside the accent area.
 */
@Composable
private fun renderProductItem(
    product: PurchaseItem.SubscriptionItem,
    nextProduct: PurchaseItem.SubscriptionItem,
    isSelected: Boolean,
    onSelected: () -> Unit,
    badgeText: String?,
    contentColor: Color,
    duration: String,
    durationTextStyle: TextStyle,
    price: String,
    priceTextStyle: TextStyle,
    fullPrice: Boolean,
    showNow: Boolean,
    modifier: Modifier,
    badgeTextStyle: TextStyle = LocalOnBoardingTypography.current.caption1,
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .clickable(onClick = onSelected)
            .then(
                if (isSelected) Modifier.background(
                    color = LocalOnBoardingColors.current.accentPrimary
                ) else Modifier
            )
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The worst tier always passes null, so only the best and middle tiers show a badge.
        if (badgeText != null) {
            renderUpperCaseLabel(
                text = badgeText,
                selected = isSelected,
                textStyle = badgeTextStyle,
                modifier = Modifier.clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
            )
        }

        // Texts appended without a color of their own take contentColor from here: black on the
        // best tier, white on the others.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            Text(
                /* text = */ buildAnnotatedString {
                // duration
                appendWithStyle(text = duration, style = durationTextStyle)
                // The line break puts the price texts on a second line under the duration.
                appendWithStyle(text = "\n")

                // full price
                if (fullPrice) {
                    // The struck-through full price comes from nextProduct's default offer, not
                    // from product, and showNow is passed as appendDuration. In the worst tier
                    // nextProduct is the same plan, so it shows its own full price.
                    appendWithStyle(
                        text = nextProduct.defaultOffer.calculateAnnualFullPrice(
                            appendDuration = showNow
                        ),
                        style = priceTextStyle.copy(textDecoration = TextDecoration.LineThrough),
                    )
                    // The space keeps the struck-through price apart from the current price that
                    // follows.
                    appendWithStyle(text = " ")
                }

                // price
                appendWithStyle(text = price, style = priceTextStyle)
            }
            )
        }
    }
}

/**
 * Worst tier: the plan is its own reference, it has no badge, and the full price is struck through
 * only when the plan has an introductory price.
 */
@Composable
private fun renderWorstValueItem(
    product: PurchaseItem.SubscriptionItem,
    isSelected: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current

    renderProductItem(
        product = product,
        nextProduct = product,
        isSelected = isSelected,
        onSelected = onSelected,
        fullPrice = product.product.hasIntroductoryPrice,
        showNow = true,
        modifier = modifier,
        // duration text
        duration = if (product.product.hasIntroductoryPrice){
           // When there is an introductory price, a fixed resource text replaces the period number
           // for every billing period.
           stringResource(R.string.plan_paywall_month_num_sup)
        } else{ when (product.product.billingPeriod) {
            BillingPeriod.MONTHLY,
            BillingPeriod.THREE_MONTHS,
            BillingPeriod.SIX_MONTHS,
            -> product.product.billingPeriod.periodDuration.toString()

            BillingPeriod.YEARLY -> "12"
            else -> product.product.billingPeriod.periodDuration.toString()
        }},
        durationTextStyle = LocalOnBoardingTypography.current.caption2.copy(lineHeight = 23.sp),
        // no badge
        badgeText = null,
        contentColor = LocalOnBoardingColors.current.textMainWhite,
        // price text
        price = if (product.product.hasIntroductoryPrice) {
            // When there is an introductory price, the whole price line becomes a fixed resource
            // text instead of a period label.
            stringResource(R.string.plan_paywall_paid_free_tomorrow)
        } else {
            when (product.product.billingPeriod) {
                BillingPeriod.MONTHLY -> context.getString(
                    R.string.billing_monthly
                )

                // The three longer periods share one month-based label. Periods not listed here
                // fall back to the period's own string resource.
                BillingPeriod.THREE_MONTHS,
                BillingPeriod.SIX_MONTHS,
                BillingPeriod.YEARLY,
                -> context.getString(R.string.paywall_billing_period_month)

                else -> context.getString(
                    product.product.billingPeriod.periodStrId
                )
            }
        },
        priceTextStyle = LocalOnBoardingTypography.current.caption1
            .copy(fontSize = 16.sp, lineHeight = 18.sp),
    )
}

/**
 * Best tier: this is the cheapest plan per unit, drawn with black text and the larger body1
 * duration style.
 */
@Composable
private fun renderBestValueItem(
    product: PurchaseItem.SubscriptionItem,
    nextProduct: PurchaseItem.SubscriptionItem,
    isSelected: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier,
    planBadgeType: PlanBadge,
) {
    val context = LocalContext.current

    // The savings percentage compares this plan's price per unit with the reference plan's, and
    // toInt drops the fraction. For example, with 3.0 against 4.0 the ratio is 75, so the badge
    // shows 25. If this plan is the reference itself, the result is 0.
    val badgeText = when (planBadgeType) {
        PlanBadge.SAVE -> context.getString(
            R.string.paywall_duration_saving,
            (100 - product.product.pricePerUnit / nextProduct.product.pricePerUnit * 100).toInt(),
        )

        // Only the best tier uses the best-value wording for this badge type.
        PlanBadge.BEST_VALUE -> stringResource(R.string.paywall_duration_best_value)
    }

    renderProductItem(
        product = product,
        nextProduct = nextProduct,
        isSelected = isSelected,
        onSelected = onSelected,
        fullPrice = true,
        showNow = false,
        modifier = modifier,
        // duration text
        duration = getPeriodDurationText(product.product.billingPeriod),
        durationTextStyle = LocalOnBoardingTypography.current.body1.copy(lineHeight = 30.sp),
        // badge text
        badgeText = badgeText,
        contentColor = LocalOnBoardingColors.current.textMainBlack,
        // price text
        price = getPeriodLabel(context, product.product.billingPeriod),
        priceTextStyle = LocalOnBoardingTypography.current.caption1.copy(lineHeight = 20.sp),
        badgeTextStyle = LocalOnBoardingTypography.current.caption1,
    )
}

/**
 * Middle tier: it has the same structure as the best tier, but with white text, the smaller
 * caption2 duration style and the top-pick wording.
 */
@Composable
private fun renderMiddleValueItem(
    product: PurchaseItem.SubscriptionItem,
    nextProduct: PurchaseItem.SubscriptionItem,
    isSelected: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier,
    planBadgeType: PlanBadge,
) {
    val context = LocalContext.current
    // badge text, several choices
    val badgeText = when (planBadgeType) {
        // This is the same savings formula as the best tier, measured against the plan with the
        // highest price per unit.
        PlanBadge.SAVE -> context.getString(
            R.string.paywall_duration_saving,
            (100 - product.product.pricePerUnit / nextProduct.product.pricePerUnit * 100).toInt(),
        )

        PlanBadge.BEST_VALUE -> stringResource(R.string.paywall_duration_top_pick)
    }

    renderProductItem(
        product = product,
        nextProduct = nextProduct,
        isSelected = isSelected,
        onSelected = onSelected,
        fullPrice = true,
        showNow = false,
        modifier = modifier,
        // duration text
        duration = getPeriodDurationText(product.product.billingPeriod),
        durationTextStyle = LocalOnBoardingTypography.current.caption2.copy(lineHeight = 23.sp),
        // badge text
        badgeText = badgeText,
        contentColor = LocalOnBoardingColors.current.textMainWhite,
        // price text
        price = getPeriodLabel(context, product.product.billingPeriod),
        priceTextStyle = LocalOnBoardingTypography.current.caption1
            .copy(fontSize = 16.sp, lineHeight = 18.sp),
    )
}

/**
 * The badge strip above a tile. The background is applied before the padding, so the color also
 * fills the 4dp padding. The text is uppercased, centered and limited to one line.
 */
@Composable
private fun renderUpperCaseLabel(
    text: String,
    selected: Boolean,
    textStyle: TextStyle,
    modifier: Modifier,
) {
    // A selected badge uses the accent color so it blends into the selected tile's background.
    // Otherwise it uses a fixed dark color.
    val backgroundColor = if (selected) LocalOnBoardingColors.current.accentPrimary else Color(0xFF4A5158)
    val textColor = if (selected) LocalOnBoardingColors.current.textMainBlack else LocalOnBoardingColors.current.textGrayDark

    Text(
        text = text.uppercase(),
        modifier = modifier
            .background(color = backgroundColor)
            .padding(4.dp)
            .fillMaxWidth(),
        style = textStyle.withFontStyleNormal(),
        color = textColor,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}

/**
 * Public entry point. products must be the full set of offered plans, and product must be one of
 * them at sorted index 0, 1 or 2.
 */
@Composable
fun renderProductTier(
    product: PurchaseItem.SubscriptionItem,
    products: List<PurchaseItem.SubscriptionItem>,
    isSelected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier,
    planBadgeType: PlanBadge,
) {
    // cheapest per unit first
    val sortedProducts = remember(products) { products.sortedBy { it.product.pricePerUnit } }
    // Because the list is sorted ascending, the last plan has the highest price per unit. An empty
    // list makes last() throw.
    val nextProduct = sortedProducts.last()

    // Keyed on the sorted list and the product, so the tier is recomputed when either changes.
    val tier = remember(sortedProducts, product) {
        // indexOf matches by equality, so a plan that is missing from the list gives -1 and
        // triggers the error. Plans with equal prices keep their input order, because sortedBy is
        // stable. For example, with per-unit prices 3, 4 and 5, the plan at 4 has index 1 and
        // becomes MIDDLE. A fourth plan, at index 3, throws.
        when (sortedProducts.indexOf(product)) {
            0 -> {
                Tier.BEST
            }

            1 -> {
                Tier.MIDDLE
            }

            2 -> {
                Tier.WORST
            }

            else -> error("Can't define product type")
        }
    }

    // The worst tier receives neither the reference plan nor the badge type, because it compares
    // against itself and shows no badge.
    when (tier) {
        Tier.BEST -> {
            renderBestValueItem(
                product,
                nextProduct,
                isSelected,
                onSelect,
                modifier,
                planBadgeType = planBadgeType,
            )
        }

        Tier.MIDDLE -> {
            renderMiddleValueItem(
                product,
                nextProduct,
                isSelected,
                onSelect,
                modifier,
                planBadgeType = planBadgeType,
            )
        }

        Tier.WORST -> {
            renderWorstValueItem(product, isSelected, onSelect, modifier)
        }
    }
}

/*
 * Renders the subscription choice cards of a paywall in Jetpack Compose. ProductSelector sorts the
 * offered plans by descending price, ranks the given plan by its position and routes it to one of
 * three card variants. Each variant builds a ProductCard with its own subtitle pill, content color
 * and intro-price flag. ProductCard draws the selection styling and stacks ProductSubtitle,
 * PriceDetails and PerPeriodPrice, the last two reading prices from the plan's product details and
 * formatting them with CurrencyFormatter. Colors come from the extended palette read through
 * extendedColors, which throws when no ExtendedColors is provided in the composition.
 */
package app.ui.products

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.codec.CurrencyFormatter
import app.onboarding6.PlanBadge
import app.purchase.PurchaseItem
import app.effects.spannedToAnnotated
import app.effects.withFontStyleNormal
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui6.AppText
import app.ui6.DeviceUtils.getPeriodTitleRes
import app.ui6.toTotalDaysDouble

// Resolves the extended palette provided by ExtendedMaterialTheme, failing loudly when it is missing.
@Composable
@ReadOnlyComposable
private fun extendedColors(): ExtendedColors {
    MaterialTheme.colorScheme
    // The as? cast turns a missing or differently typed local into null, which the elvis branch
    // converts into the exception.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Shows the plan's total price with a line naming its billing period beneath it. ProductCard
 * passes its showIntroPrice flag in as isSelected, so the introductory price depends on which card
 * variant is drawn, not on whether the user picked the card.
 */
@Composable
fun PriceDetails(product: PurchaseItem.SubscriptionItem, isSelected: Boolean, modifier: Modifier) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val price = remember(product) {
            val details = product.product
            // The introductory price is used only when the flag is set and the details report one;
            // otherwise the regular price is shown.
            if (isSelected && details.hasIntroductoryPrice) {
                details.introductoryPrice
            } else {
                details.price
            }
        }
        val formattedPrice = remember(price) {
            CurrencyFormatter.formatCurrency(price, product.product.currencyCode)
        }
        // Makes the theme's titleSmall bold, copying the style only when its weight is not already
        // bold.
        val titleStyle = MaterialTheme.typography.titleSmall
        Text(
            text = formattedPrice.spannedToAnnotated(),
            lineHeight = 24.sp,
            style = if (titleStyle.fontWeight == FontWeight.Bold) titleStyle else titleStyle.copy(fontWeight = FontWeight.Bold)
        )
        // The billing period supplies a string resource id, which is resolved and then inserted
        // into the billed-period template.
        val periods = stringResource(product.product.billingPeriod.billedPeriodStrId)
        AppText(
            text = stringResource(R.string.billed_period_template, periods),
            modifier = Modifier.height(24.dp).fillMaxWidth().padding(top = 4.dp),
            color = extendedColors().textMain,
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the pill above the prices. When item is null the box keeps its padding and 28dp minimum
 * height with a transparent background, so cards with and without a subtitle keep the same layout;
 * the text is cut to one line.
 */
@Composable
fun ProductSubtitle(item: TitleModel?, modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .padding(4.dp)
            .heightIn(min = 28.dp)
            .fillMaxWidth()
            .background(item?.backgroundColor ?: Color.Transparent, RoundedCornerShape(14.dp)),
        contentAlignment = Alignment.Center
    ) {
        if (item != null) {
            AppText(
                text = item.text,
                color = item.textColor,
                letterSpacing = 0.3.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.withFontStyleNormal()
            )
        }
    }
}

/**
 * Shows a price with a per-unit label beneath it. When the flag is set and an introductory price
 * exists, it shows that price with its period title; otherwise it shows the regular price
 * normalised to a week.
 */
@Composable
fun PerPeriodPrice(product: PurchaseItem.SubscriptionItem, mainProduct: PurchaseItem.SubscriptionItem, isSelected: Boolean, modifier: Modifier) {
    Column(
        modifier = Modifier.padding(top = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        val price = remember(product, mainProduct) {
            val details = product.product
            if (isSelected && details.hasIntroductoryPrice) {
                details.introductoryPrice
            } else {
                // Divides by the period's whole number of days, truncated by toInt, then scales to
                // seven days; for example, a price of 30 over a 30-day period gives 30 / 30 * 7 =
                // 7.
                details.price / details.billingPeriod.period.toTotalDaysDouble().toInt() * 7
            }
        }
        val formattedPrice = remember(price) {
            CurrencyFormatter.formatCurrency(price, product.product.currencyCode)
        }
        Text(
            text = formattedPrice.spannedToAnnotated(),
            color = extendedColors().textMain,
            style = MaterialTheme.typography.bodyLarge
        )

        val fromStrId = remember(mainProduct) {
            val details = product.product
            if (isSelected && details.hasIntroductoryPrice) {
                // A null or zero resource id from getPeriodTitleRes leaves the label text empty
                // instead of resolving a string.
                details.billingPeriod.getPeriodTitleRes()?.takeIf { it != 0 }
                    ?.let(context::getString) ?: ""
            } else {
                context.getString(R.string.week)
            }
        }

        Box(
            modifier = Modifier.height(24.dp).fillMaxWidth().padding(horizontal = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                text = stringResource(R.string.price_per_unit_template_unit, fromStrId),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Builds one selectable card that calls selectProduct when tapped. A selected card gets a 4dp
 * shadow, the accent background instead of the stroke color, and a 1dp textMain border on the
 * inner column.
 */
@Composable
fun ProductCard(product: PurchaseItem.SubscriptionItem, otherProduct: PurchaseItem.SubscriptionItem, isSelected: Boolean, selectProduct: () -> Unit, subTitle: TitleModel?, contentColor: Color, showIntroPrice: Boolean, modifier: Modifier) {
    val context = LocalContext.current
    val cardBackground = if (isSelected) extendedColors().accentPrimary else extendedColors().strokeColor
    val shape = RoundedCornerShape(16.dp)

    // The shadow is added only for the selected card and sits ahead of clickable and background in
    // the modifier chain.
    val modif = (if (isSelected) modifier.shadow(elevation = 4.dp, shape = shape) else modifier)
        .clickable(onClick = selectProduct)
        .background(cardBackground, shape)
    Column(modif, horizontalAlignment = Alignment.CenterHorizontally) {
        Column(if (isSelected) Modifier.border(1.dp, extendedColors().textMain, shape) else Modifier) {
            ProductSubtitle(subTitle, modifier = Modifier)
            // Provides contentColor as LocalContentColor, so text below that sets no color of its
            // own, such as the price in PriceDetails, is drawn in it.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                PriceDetails(product, showIntroPrice, modifier = Modifier)
                PerPeriodPrice(product, otherProduct, showIntroPrice, modifier = Modifier)
            }
        }
    }
}

/**
 * Card for the top-ranked plan. Its subtitle pill reads either best value or a savings percentage
 * measured against otherProduct's price per unit.
 */
@Composable
fun ProductBadgeCard(product: PurchaseItem.SubscriptionItem, otherProduct: PurchaseItem.SubscriptionItem, isSelected: Boolean, selectProduct: () -> Unit, modifier: Modifier, badge: PlanBadge) {
    val context = LocalContext.current
    ProductCard(product, otherProduct, isSelected, selectProduct,
        TitleModel(
            text = when (badge) {
                PlanBadge.BEST_VALUE -> stringResource(R.string.best_value)
                // The saving is 100 minus this plan's price per unit as a percentage of the other
                // plan's, truncated; for example, 3.0 against 7.0 gives 100 - 42.86 = 57.14, shown
                // as 57.
                PlanBadge.SAVE -> context.getString(R.string.save_percent, (100.0 - product.product.pricePerUnit / otherProduct.product.pricePerUnit * 100.0).toInt())
            },
            textColor = extendedColors().backgroundCard,
            backgroundColor = extendedColors().accentWhite,
        ),
        extendedColors().textMain, showIntroPrice = false, modifier)
}

/**
 * Works like ProductBadgeCard but serves the middle plan, with a most-popular label and
 * green-on-light pill colors.
 */
@Composable
fun ProductSavingsCard(product: PurchaseItem.SubscriptionItem, otherProduct: PurchaseItem.SubscriptionItem, isSelected: Boolean, selectProduct: () -> Unit, modifier: Modifier, badge: PlanBadge) {
    val context = LocalContext.current
    ProductCard(product, otherProduct, isSelected, selectProduct,
        TitleModel(
            text = when (badge) {
                PlanBadge.BEST_VALUE -> stringResource(R.string.most_popular)
                PlanBadge.SAVE -> context.getString(R.string.save_percent, (100.0 - product.product.pricePerUnit / otherProduct.product.pricePerUnit * 100.0).toInt())
            },
            textColor = extendedColors().accentDeepGreen,
            backgroundColor = extendedColors().backgroundLight
        ), extendedColors().textMain, showIntroPrice = false, modifier)
}

/**
 * Card for the lowest-ranked plan. It has no subtitle and passes the product as its own reference.
 * It is the only variant that sets showIntroPrice, so introductory prices appear on this card
 * alone.
 */
@Composable
fun WorstProductCard(product: PurchaseItem.SubscriptionItem, isSelected: Boolean, selectProduct: () -> Unit, modifier: Modifier) {
    ProductCard(
        product, product, isSelected,
        selectProduct, null, extendedColors().textMain, showIntroPrice = true, modifier
    )
}

@Composable
fun ProductSelector(product: PurchaseItem.SubscriptionItem, products: List<PurchaseItem.SubscriptionItem>, isSelected: Boolean, onSelect: () -> Unit, modifier: Modifier, badge: PlanBadge) {
    // Sorts by descending price; sortedWith is stable, so plans with equal prices keep their input
    // order.
    val sortedProducts = remember(products) { products.sortedWith(compareByDescending { it.product.price }) }
    // mainProduct, the savings' reference, is the lowest-priced entry (the shortest period, the priciest per
    // unit), as renderProductTier measures against the priciest per unit. last() throws when products is empty.
    val mainProduct = sortedProducts.last()

    // Keyed on product and sortedProducts, so the rank is recomputed when either changes.
    val ranking = remember(product, sortedProducts) {
        // indexOf compares with equals and returns the first match. A product missing from the
        // list (-1) or placed fourth or later throws, so product must be among the three
        // highest-priced entries. For prices 60, 30 and 10, the plan costing 30 ranks MIDDLE.
        when (sortedProducts.indexOf(product)) {
            0 -> Ranking.BEST
            1 -> Ranking.MIDDLE
            2 -> Ranking.WORST
            else -> error("Can't define product type")
        }
    }

    // BEST and MIDDLE measure savings against mainProduct, while WORST needs no reference.
    when (ranking) {
        Ranking.BEST -> ProductBadgeCard(product, mainProduct, isSelected, onSelect, modifier, badge)
        Ranking.MIDDLE -> ProductSavingsCard(product, mainProduct, isSelected, onSelect, modifier, badge)
        Ranking.WORST -> WorstProductCard(product, isSelected, onSelect, modifier)
    }
}

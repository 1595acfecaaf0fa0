/*
 * Builds one column layout node whose background depends on isPrimary, and emits five children
 * into it: a title, an uppercased period label, a compared price from previousProduct, the current
 * price and a per-period caption. Remembered slots hold the formatted texts; only the compared
 * price is fixed after the first composition. Each replaceable group wraps just its remember step,
 * so group keys and their order must stay stable between compositions.
 */
package app.payment.ui

import android.content.Context
import android.text.SpannableString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import billing2.BillingPeriod
import app.codec.CurrencyFormatter
import app.effects.SpanAnnotator
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui.draw.ModifierUtils
import app.ui6.DecorationUtils
import app.ui.kit.PeriodLabels
import app.ui.kit.PeriodUtils
import app.ui.kit.ResourceStrings
import app.ui.kit.TextComponents
import app.ui.node.NodeUpdates
import java.util.Locale

/**
 * Content of a price card: a column with the title, the period label, the compared price,
 * the price of [currentProduct] and the per-period caption.
 */
class PriceCardContent(
    val isPrimary: Boolean,
    val title: String,
    val titleStyle: TextStyle,
    val periodLabel: String,
    val labelStyle: TextStyle,
    val withPadding: Boolean,
    val currentProduct: app.purchase.PurchaseItem.SubscriptionItem,
    val previousProduct: app.purchase.PurchaseItem.SubscriptionItem,
    val useCustomPeriod: Boolean,
    val context: android.content.Context
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // When the masked change bits equal 2 and the composer allows skipping, nothing this
        // lambda reads has changed, so the group's previous output is kept.
        if ((p1 and 0xb) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            val colors = p0.consume(LocalOnBoardingColors)
            val cardBackground = Modifier.background(
                if (isPrimary) colors.selectedBackground else Color(0xFFF5F5F5),
                RectangleShape
            )
            val columnModifier = cardBackground.padding(horizontal = 4.dp, vertical = 8.dp).fillMaxWidth(1.0f)
            val measurePolicy = columnMeasurePolicy(F.i_2.c, k0.b_2.o, p0, 48)
            val keyHash = p0.compoundKeyHash
            val localMap = p0.currentCompositionLocalMap
            val materialized = p0.materializeModifier(columnModifier)
            val factory = ComposeUiNode.Constructor
            // The column node is built by hand: check the applier, open a reusable node, create it
            // on first insert or reuse it otherwise, then push the measure policy, composition
            // locals, key hash and modifier into it.
            if (p0.applier !is Applier<*>) {
                invalidApplier()
            }
            p0.startReusableNode()
            if (p0.inserting) {
                p0.createNode(factory)
            } else {
                p0.useNode()
            }
            Updater<ComposeUiNode>(p0).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p0).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the stored hash differs, so
            // ordinary recompositions make no update.
            if (p0.inserting || p0.rememberedValue() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, p0, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(p0).set(materialized, ComposeUiNode.SetModifier)

            U.Y3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, p0, 0, 3072, 57342)

            // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
            val upperLabel = periodLabel.uppercase(Locale.ROOT)
            val labelWeight = X0.N_2.E
            TextComponents.label(upperLabel, null, 0L, 0L, null, labelWeight, null, 0L, null, 0, 0L, 0, false, 1, null, labelStyle, 0L, false, p0, 196608, 3072, 221150)

            val comparedPriceModifier = Modifier.padding(top = 12.dp)
            // Both branches start from the same 12dp top padding; when withPadding is false it is
            // also passed through ModifierUtils.withAlpha with 0.0f.
            val comparedPriceDecorated = DecorationUtils.decorate(
                if (!withPadding) ModifierUtils.withAlpha(comparedPriceModifier, 0.0f) else comparedPriceModifier
            )

            p0.startReplaceableGroup(1899043957)
            // This slot has no keys, so the compared-price text is formatted once from
            // previousProduct and reused on later recompositions.
            var comparedPriceText = p0.rememberedValue()
            if (comparedPriceText === Composer.Empty) {
                val previous = previousProduct.product
                comparedPriceText = CurrencyFormatter.format(previous.price, previous.currencyCode, 7)
                p0.updateRememberedValue(comparedPriceText)
            }
            // The stored value is cast back, so anything other than a SpannableString here throws
            // ClassCastException.
            val comparedPriceSpan = comparedPriceText as SpannableString
            p0.endReplaceableGroup()
            val comparedPriceAnnotated = SpanAnnotator.toAnnotatedString(comparedPriceSpan, p0)
            val priceColor = p0.consume(LocalOnBoardingColors).priceColor
            val comparedPriceStyle = p0.consume(LocalOnBoardingTypography).caption
            U.Y3_2.c(comparedPriceAnnotated, comparedPriceDecorated, priceColor, 0L, null, null, null, 0L, null, null, 12.sp, 0, false, 0, 0, null, null, comparedPriceStyle, p0, 0, 6, 130040)

            p0.startReplaceableGroup(1899061433)
            // Using or instead of || makes both changed calls run every time; each records its
            // argument in the slot table, so skipping one would shift the slots read later.
            val productsChanged = p0.changed(currentProduct) or p0.changed(previousProduct)
            var price = p0.rememberedValue()
            if (productsChanged || price === Composer.Empty) {
                val current = currentProduct.product
                // The intro price is shown as is; otherwise the price is scaled to the period of previousProduct.
                price = if (useCustomPeriod && current.hasIntroOffer) {
                    current.introPrice
                } else {
                    // The current price is divided by its own period length and multiplied by that
                    // of previousProduct; with lengths 12 and 3, a price of 120 becomes 120 / 12 *
                    // 3 = 30.
                    current.price / PeriodUtils.periodLength(current.period.period).toInt() *
                        PeriodUtils.periodLength(previousProduct.product.period.period).toInt()
                }
                p0.updateRememberedValue(price)
            }
            // Both branches are read through Number, so an intro price and a scaled price give the
            // same kind of Double for formatting and for the change key below.
            val priceValue = (price as Number).toDouble()
            p0.endReplaceableGroup()

            p0.startReplaceableGroup(1899078723)
            val priceChanged = p0.changed(priceValue)
            var priceText = p0.rememberedValue()
            if (priceChanged || priceText === Composer.Empty) {
                priceText = CurrencyFormatter.format(priceValue, currentProduct.product.currencyCode, 10)
                p0.updateRememberedValue(priceText)
            }
            val priceSpan = priceText as SpannableString
            p0.endReplaceableGroup()
            val priceAnnotated = SpanAnnotator.toAnnotatedString(priceSpan, p0)
            val priceStyle = p0.consume(LocalOnBoardingTypography).headline
            U.Y3_2.c(priceAnnotated, null, 0L, 0L, null, null, null, 0L, null, null, 20.sp, 0, false, 0, 0, null, null, priceStyle, p0, 0, 6, 130046)

            p0.startReplaceableGroup(1899093991)
            val previousChanged = p0.changed(previousProduct) or p0.changed(currentProduct)
            var periodText = p0.rememberedValue()
            // This is keyed on previousProduct and currentProduct, as the price above is.
            if (previousChanged || periodText === Composer.Empty) {
                // A null or zero resource id from PeriodLabels.labelRes yields an empty caption
                // argument instead of a string lookup.
                periodText = if (useCustomPeriod && currentProduct.product.hasIntroOffer) {
                    PeriodLabels.labelRes(currentProduct.product.period)
                        ?.takeIf { it != 0 }
                        ?.let { context.getString(it) }
                        ?: ""
                } else {
                    // Three- and six-month periods use fixed string resources; other periods ask
                    // getPeriod, and a null from it throws at the !! below.
                    when (previousProduct.product.period) {
                        BillingPeriod.THREE_MONTHS -> context.getString(2131886259)
                        BillingPeriod.SIX_MONTHS -> context.getString(2131886260)
                        else -> previousProduct.product.period.getPeriod(context)
                    }!!
                }
                p0.updateRememberedValue(periodText)
            }
            // The period text becomes the single format argument of the caption resource.
            val formatArgs = arrayOf<Any>(periodText as String)
            p0.endReplaceableGroup()
            val perPeriodText = ResourceStrings.formatted(2131887333, formatArgs, p0)
            val perPeriodStyle = p0.consume(LocalOnBoardingTypography).caption
            TextComponents.label(perPeriodText, null, 0L, 0L, null, labelWeight, null, 0L, null, 0, 12.sp, 0, false, 1, null, perPeriodStyle, 0L, false, p0, 196608, 3078, 220126)
            // Closes the node opened by startReusableNode, after all five children have been
            // emitted.
            p0.endNode()
        }
    }
}

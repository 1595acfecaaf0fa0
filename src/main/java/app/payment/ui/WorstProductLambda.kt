/*
 * Captures the arguments shared by four product composables and, on restart, forwards them
 * unchanged to the PlanRows or PaywallCardsKt function that variant selects. The composer and the
 * adjusted flags are added to the call.
 */
package app.payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restart callback that calls a product item compared against [worstProduct] again with its captured arguments.
 * [variant] picks which of the four items is called.
 */
class WorstProductLambda(
    val product: app.purchase.PurchaseItem.SubscriptionItem,
    val worstProduct: app.purchase.PurchaseItem.SubscriptionItem,
    val highlight: Boolean,
    val onSelect: () -> Unit,
    val modifier: Modifier,
    val style: app.onboarding6.PlanBadge,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Computed once before the branch because every target takes the same forced flags; p1 is
        // ignored.
        val i0 = androidx.compose.runtime.updateChangedFlags(changedFlags or 0x0001)
        when(variant) {
            0 -> app.payment.ui.PlanRows.renderBestValueItem(product, worstProduct, highlight, onSelect, modifier, style, p0, i0)
            1 -> app.payment.ui.PlanRows.renderMiddleValueItem(product, worstProduct, highlight, onSelect, modifier, style, p0, i0)
            // Variants 2 and above go to PaywallCardsKt: 2 to the badge card, any other value to
            // the savings card.
            2 -> app.ui.products.PaywallCardsKt.ProductBadgeCard(product, worstProduct, highlight, onSelect, modifier, style, p0, i0)
            else -> app.ui.products.PaywallCardsKt.ProductSavingsCard(product, worstProduct, highlight, onSelect, modifier, style, p0, i0)
        }
    }
}

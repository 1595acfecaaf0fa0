package app.payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restart callback that calls a selectable product item again with its captured arguments.
 * [variant] 0 calls the plan row, any other value calls the paywall card.
 */
class ProductSelectLambda2(
    val product: app.purchase.PurchaseItem.SubscriptionItem,
    val selected: Boolean,
    val onSelect: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p1 is ignored; the restarted item gets the flags captured at its first call instead.
     */
    override fun invoke(p0: Composer, p1: Int) {
        when(variant) {
            0 -> {
                // Setting bit 0 makes the item recompose instead of skipping, and
                // updateChangedFlags adapts the captured flags for a restart.
                val i0 = androidx.compose.runtime.updateChangedFlags(changedFlags or 0x0001)
                app.payment.ui.PlanRows.renderWorstValueItem(product, selected, onSelect, modifier, p0, i0)
            }
            else -> {
                val i0 = androidx.compose.runtime.updateChangedFlags(changedFlags or 0x0001)
                app.ui.products.PaywallCardsKt.WorstProductCard(product, selected, onSelect, modifier, p0, i0)
            }
        }
    }
}

/*
 * Keeps a snapshot of one product row's values and three flag ints. On restart it adjusts two of
 * the flags and hands everything to renderProductItem in declaration order, inserting the composer
 * after valueStyle.
 */
package app.payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Restart callback that calls [PlanRows.renderProductItem] again with its captured arguments.
 */
class PeriodLabelLambda(
    val product: app.purchase.PurchaseItem.SubscriptionItem,
    val worstProduct: app.purchase.PurchaseItem.SubscriptionItem,
    val selected: Boolean,
    val onSelect: () -> Unit,
    val name: String,
    val amount: Long,
    val periodNumber: String,
    val periodNumberStyle: TextStyle,
    val periodTitle: String,
    val periodTitleStyle: TextStyle,
    val isFirst: Boolean,
    val isLast: Boolean,
    val modifier: Modifier,
    val valueStyle: TextStyle,
    val changedFlags2: Int,
    val changedFlags3: Int,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Setting the lowest bit marks the restarted call as forced, so the row recomposes instead
        // of skipping; the incoming p1 is not used.
        val i0 = androidx.compose.runtime.updateChangedFlags(changedFlags2 or 0x0001)
        val i1 = androidx.compose.runtime.updateChangedFlags(changedFlags3)
        // changedFlags goes through untouched in the last position, unlike the two values adjusted
        // above.
        app.payment.ui.PlanRows.renderProductItem(product, worstProduct, selected, onSelect, name, amount, periodNumber, periodNumberStyle, periodTitle, periodTitleStyle, isFirst, isLast, modifier, valueStyle, p0, i0, i1, changedFlags)
    }
}

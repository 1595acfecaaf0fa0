/*
 * Supplies a value from the payment screen state on demand: kind 0 gives the billing text of the
 * selected product, or null unless it is a subscription; any other kind gives owner.getItems().
 */
package app.billing.purchase

import app.billing.buildBillingText
import app.purchase.PurchaseItem

internal class NavBarInfoSupplier(private val kind: Int, private val owner: PaymentScreenState) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            val item = owner.selectedProduct
            if (item is PurchaseItem.SubscriptionItem) return item.product.buildBillingText(owner.context)
            return null
        }
        return owner.getItems()
    }
}

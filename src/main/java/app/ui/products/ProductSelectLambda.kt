/*
 * Holds every ProductCard argument as a constructor value and, when invoked as a composable,
 * renders one card from them. Each value is passed through unchanged, so changing any argument
 * needs a new instance.
 */
package app.ui.products

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.billing.purchase.Purchase.PurchaseItem

class ProductSelectLambda(
    private val product: PurchaseItem,
    private val worstProduct: PurchaseItem,
    private val isSelected: Boolean,
    private val onSelect: () -> Unit,
    private val style: SaveTextModel,
    private val textColor: Color,
    private val showBadge: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ProductCard(
            product = product,
            worstProduct = worstProduct,
            isSelected = isSelected,
            onSelect = onSelect,
            modifier = modifier,
            showBadge = showBadge,
            style = style,
            textColor = textColor,
        )
    }

}

/*
 * Renders the text block of a subscription product card from an object whose invoke is composable.
 * The block is a bold one-line period title followed by PriceDetails and PerPeriodPrice. All
 * inputs are fixed constructor values, so showing another product or selection state needs a new
 * instance. worstProduct is used only by being passed to PerPeriodPrice together with the product
 * and the selection flag.
 */
package app.ui.products

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.billing.purchase.Purchase.PurchaseItem
import app.payment.getPeriodDurationText
import app.payment.getPeriodLabel

class ProductLabelLambda(
    private val product: PurchaseItem,
    private val context: Context,
    private val isSelected: Boolean,
    private val worstProduct: PurchaseItem,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 4.dp,
                    vertical = 8.dp,
                )
                .fillMaxWidth(),
        ) {
            // maxLines is 1, so a long localized title is clipped instead of taking extra height
            // above the price rows.
            Text(
                text = product.run {
                    // A product with an introductory price shows a fixed trial string resource
                    // instead of its period. Otherwise the title is the period duration text and
                    // the period label, joined by one space, both built from
                    // details.billingPeriod.
                    if (product.details.hasIntroductoryPrice) {
                        stringResource(R.string.default_trial_period_plural)
                    } else {
                        "${getPeriodDurationText(product.details.billingPeriod)} ${
                            getPeriodLabel(
                                context = context,
                                billingPeriod = product.details.billingPeriod,
                            )
                        }"
                    }
                },
                modifier = Modifier
                    .padding(
                        bottom = 12.dp,
                    ),
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            PriceDetails(
                product = product,
                isSelected = isSelected,
            )
            PerPeriodPrice(
                product = product,
                worstProduct = worstProduct,
                isSelected = isSelected,
            )
        }
    }
}

/*
 * Maps billing-library ProductDetails for a one-time product to the app's InAppProduct, failing
 * with IllegalStateException when no one-time offer is present.
 */
package app.purchase2

import billing2.Product
import billing2.Product.InAppProduct
import com.android.billingclient.api.ProductDetails
import java.util.Currency

/**
 * Extends TitleCleaner for cleanTitle.
 */
internal object InAppProductMapper : TitleCleaner() {

    /**
     * Prices come in micros, so 4_990_000 becomes 4.99; the currency symbol falls back to the ISO
     * code only when the symbol is null.
     */
    override fun transform(from: ProductDetails): Product {
        val offerDetails = requireNotNullOrDetailsAreMissing(from.oneTimePurchaseOfferDetails)
        return InAppProduct(
                productId = from.productId,
                title = cleanTitle(from.title),
                priceText = offerDetails.formattedPrice,
                price = offerDetails.priceAmountMicros.div(1_000_000.0),
                currency = Currency.getInstance(offerDetails.priceCurrencyCode)
                        .symbol ?: offerDetails.priceCurrencyCode,
                currencyCode = offerDetails.priceCurrencyCode,
                productDetails = from
        )
    }

    private fun requireNotNullOrDetailsAreMissing(
            offerDetails: ProductDetails.OneTimePurchaseOfferDetails?
    ): ProductDetails.OneTimePurchaseOfferDetails {
        return offerDetails ?: error("Offer details can't be null")
    }
}

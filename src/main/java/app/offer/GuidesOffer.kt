/*
 * Describes a guides offer and computes, once at construction, the target product's rounded
 * discount against a compare product and against an optional second one.
 */
package app.offer

import billing2.Product.InAppProduct
import kotlin.math.roundToInt

data class GuidesOffer(
    val key: String = "",
    val guides: List<NutritionGuide>,
    val guidesModification: List<NutritionGuide>,
    val targetProduct: InAppProduct,
    val compareProduct: InAppProduct,
    val additionalCompareProduct: InAppProduct? = null
) {
    /**
     * A target priced at 0.6 of the compare price gives 100 - 60 = 40.
     */
    val discountPercent: Int = (
        100.0 - targetProduct.price / compareProduct.price * 100.0
    ).roundToInt()
    /**
     * Falls back to 0 when no additional compare product is set.
     */
    val additionalDiscountPercent: Int = additionalCompareProduct?.let {
        (100.0 - targetProduct.price / it.price * 100.0).roundToInt()
    } ?: 0
}

package app.guides.payment

import app.R
import app.billing3.BillingManager2
import app.billing4.BillingRepository
import app.offer.GuidesOffer
import app.offer.NutritionGuide
import app.onboarding6.GuidesAConfig
import onboarding4.ScreenData

/**
 * guidesa: the offers of the guides A offer (GuidesA_screen) from its flow screen's products, with the
 * store's prices. The products come in pairs: the product sold and the one whose price it is compared
 * with (the guides bundle against its old price, then the single guide against its old price). The bundle
 * holds the fat-burn and nutrition guides (with the NUTRITION_SLEEP modification the nutrition and sleep
 * guides), as app.guides.payment.ProductsCollector pairs them; the single guide the nutrition guide (the
 * sleep guide). [paymentHelper] is the store the offer's view model buys through.
 */
class GuidesOfferBuilder(val paymentHelper: BillingRepository) {

    suspend fun build(screenData: ScreenData): List<GuidesOffer> {
        val ids = screenData.products ?: throw IllegalStateException("empty products for guides A")
        (paymentHelper.billingManager as BillingManager2).ensureConnected()
        try {
            val loaded = paymentHelper.queryProductsWithRetry(productIds = ids.toSet(), maxRetries = 1)
            val products = ids.map { loaded.findInAppProduct(it) ?: throw IllegalStateException("could not load product $it") }
            return products.chunked(2).filter { it.size == 2 }.mapIndexed { index, (target, compare) ->
                GuidesOffer(
                    key = target.productId,
                    guides = if (index == 0) guides(GuidesAConfig.Modification.FAT_BURN_NUTRITION) else listOf(NUTRITION),
                    guidesModification = if (index == 0) guides(GuidesAConfig.Modification.NUTRITION_SLEEP) else listOf(SLEEPING),
                    targetProduct = target,
                    compareProduct = compare,
                )
            }
        } finally {
            paymentHelper.endConnection()
        }
    }

    /** The guides the offer's bundle holds with [modification]. */
    fun guides(modification: GuidesAConfig.Modification): List<NutritionGuide> = when (modification) {
        GuidesAConfig.Modification.FAT_BURN_NUTRITION -> listOf(CARDIO, NUTRITION)
        GuidesAConfig.Modification.NUTRITION_SLEEP -> listOf(NUTRITION, SLEEPING)
    }

    private companion object {
        val CARDIO = NutritionGuide("guide_cardio", R.string.guidesa_guide_cardio)
        val NUTRITION = NutritionGuide("guide_nutrition", R.string.guidesa_guide_nutrition)
        val SLEEPING = NutritionGuide("guide_sleeping", R.string.guidesa_guide_sleeping)
    }
}

/*
 * Collects the readiness flag that ProductsLambda feeds in. Each true value builds guide offers
 * from the current product list and publishes them on the guides view model. It then logs the
 * screen configuration. False values publish nothing.
 */
package app.guides.payment

import app.guides.GuideOffersFactory
import app.guides.model.GuideOffer
import app.guides.model.GuideType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ProductsCollector(private val viewModel: PaymentViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This throws if the collecting coroutine was cancelled, so no offers are written after
        // cancellation.
        coroutineContext.ensureActive()
        if (!value) {
            return
        }
        val guidesViewModel = viewModel.guidesPaymentViewModel
        // Products are read by position, so their order must match the declaration order of
        // GuideOffersFactory.Product.
        val inAppProducts = viewModel.products.value
        // The bundle offer needs the discount, compare and bundle products.
        if (inAppProducts.size > 2) {
            // The bundle offer is replaced only when more than two products exist. Otherwise the
            // previous value stays.
            guidesViewModel.bundleOffer.value = GuideOffer(
                guides = listOf(GuideType.CARDIO, GuideType.EATING),
                guidesModification = listOf(GuideType.EATING, GuideType.SLEEPING),
                targetProduct = inAppProducts[GuideOffersFactory.Product.BUNDLE_DISCOUNT.ordinal],
                compareProduct = inAppProducts[GuideOffersFactory.Product.BUNDLE_COMPARE.ordinal],
                bundleProduct = inAppProducts[GuideOffersFactory.Product.BUNDLE.ordinal]
            )
        }
        // One offer is built per Offer value. Every target and compare ordinal must be below the
        // list size, or indexing throws.
        guidesViewModel.offers.value = GuideOffersFactory.Offer.values().map { offer ->
            GuideOffer(
                offer.key,
                offer.guides,
                offer.guidesModification,
                inAppProducts[offer.targetProduct.ordinal],
                inAppProducts[offer.compareProduct.ordinal]
            )
        }
        // This suspends until the screen data is resolved. Paying is true only when the resolved
        // screen data is null, and both awaits return the same value.
        viewModel.trackScreenConfig(
            guidesViewModel.screenDataDeferred.await() == null,
            guidesViewModel.screenDataDeferred.await(),
            guidesViewModel.tipState.value
        )
    }
}

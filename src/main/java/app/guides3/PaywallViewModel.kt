/*
 * Runs a paywall screen that sells guides as in-app products. Init or Reload waits for screen
 * data, loads four products through the billing repository and puts three selectable guide entries
 * into state. ContinueClicked reuses an owned purchase or starts a purchase flow, logs the
 * outcome, unlocks guides and navigates back. Three CompletableDeferred fields pass data between
 * events: the Start handler completes guideState and pricesState, and loadGuideProducts completes
 * productsState. Events that need these values suspend until they are completed. Errors are sent
 * to analytics and then either stored in state or shown as a toast effect.
 */
package app.guides3

import analytics.AnalyticsManager
import app.analytics.unlock.UnlockAnalytics
import app.device.FlowSelector
import app.error.AppError
import app.mvi.StateViewModel
import app.purchase.toDomainItem
import app.billing.ui2.calculateSavingsPercent
import purchases.ErrorResult
import app.billing4.BillingRepository as PaymentHelper
import purchases.PurchaseSuccess
import app.billing3.BillingManager2
import app.onboarding.flow.OnboardingStep
import app.billing.purchase.toStoredEntity
import billing.BillingException
import billing2.Product
import guides.state.GuidesBEvent
import guides.state.GuidesBState
import guides.state.NavigateToDestination as Navigate
import guides.state.Modifiers
import guides.state.OnSelectProduct
import guides.state.PlaybackViewModel
import guides.state.ShowErrorToast
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import onboarding4.ScreenData
import onboarding5.Environment2

internal class PaywallViewModel(
    private val analyticsManager: AnalyticsManager,
    private val getFlowScreenInteractor: FlowSelector,
    private val paymentHelper: PaymentHelper,
    private val onBoardingModuleEnvironment: Environment2,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : StateViewModel<GuidesBState, Modifiers, PlaybackViewModel>(
    initialState = GuidesBState.initial,
    dispatcher = dispatcher,
) {

    /**
     * Each deferred can be completed only once; a later complete call returns false and keeps the
     * first value.
     */
    val pricesState: CompletableDeferred<UnlockAnalytics> = CompletableDeferred()
    /**
     * Because a second complete is ignored, a Reload after a successful load keeps the product map
     * from the first load, even if the products were queried again.
     */
    val productsState: CompletableDeferred<Map<GuidesBState.GuideCategory, Product>> = CompletableDeferred()
    val guideState: CompletableDeferred<ScreenData> = CompletableDeferred()

    /**
     * Init is dispatched at construction, so loading starts at once but suspends on guideState
     * until the Start handler has completed it.
     */
    init {
        handleEvent(GuidesBEvent.Init)
    }

    /**
     * Builds analytics properties from the error type. Timeout and NoHost become internet_error.
     * An Unknown error whose cause is a BillingException becomes google_error with its result code
     * and debug message. Any other cause becomes other_error with only its message.
     */
    override fun Transaction.onError(appError: AppError) {
        val properties = when (appError) {
            is app.error.ErrorState.Timeout, is app.error.ErrorState.NoHost -> mapOf("type" to "internet_error")
            is app.error.ErrorState.Unknown -> {
                val cause = appError.cause
                if (cause is BillingException) {
                    mapOf(
                        "type" to "google_error",
                        "error_code" to cause.resultCode,
                        "debug_message" to cause.debugMessage,
                    )
                } else {
                    mapOf(
                        "type" to "other_error",
                        "debug_message" to cause.message,
                    )
                }
            }
        }
        analyticsManager.trackEvent("paywall_error", properties)

        // Errors while the screen is loading end up in the state, all others are shown as a toast
        if (event == GuidesBEvent.Init || event == GuidesBEvent.Reload || event == GuidesBEvent.ScreenShown) {
            // The error stays in state until the next Init or Reload clears it.
            modify { it.copy(error = appError) }
        } else {
            sendEffect( ShowErrorToast(appError))
        }
    }

    /**
     * Mirrors the transaction's loading flag into state; handlers that pass showLoading = true
     * drive it.
     */
    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { it.copy(loading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        when (val current = event) {
            GuidesBEvent.Start -> launchInTransaction {
                // The loaded flow is force-unwrapped, so a null result throws here, and guideState
                // and pricesState then stay incomplete.
                val screen = getFlowScreenInteractor.loadFlow(OnboardingStep.GUIDES_B)!!.screenData
                guideState.complete(screen)
                pricesState.complete(UnlockAnalytics(analyticsManager, OnboardingStep.GUIDES_B.id))
            }
            GuidesBEvent.Reload, GuidesBEvent.Init -> {
                // The old error is cleared before retrying, so the screen does not keep showing it
                // while loading.
                modify { it.copy(error = null) }
                launchInTransaction(showLoading = true) {
                    val guides = loadGuideProducts(guideState.await())
                    modify { it.copy(guides = guides) }
                }
            }
            GuidesBEvent.ContinueClicked -> launchInTransaction(showLoading = true) {
                // With nothing selected, or no product mapped for the selected category, the click
                // does nothing and logs nothing.
                val selected = currentState().guides.firstOrNull { it.isSelected } ?: return@launchInTransaction
                // HealthyEating and HealthySleep both map to the eating product, so both trigger
                // the same purchase.
                val product = productsState.await()[selected.id] ?: return@launchInTransaction
                val props = mapOf("guide" to selected.id.key)
                pricesState.await().logContinueClick(
                    productId = product.productId,
                    additionalParams = props,
                )
                // An already owned product is treated as a successful purchase
                val purchases = paymentHelper.billingManager.queryAllPurchases()
                // An existing purchase is matched only by product id.
                val purchase = purchases.firstOrNull { it.product.productId == product.productId }
                val outcome = if (purchase != null) PurchaseSuccess(purchase)
                else paymentHelper.launchPurchaseFlow(product) { (paymentHelper.billingManager as BillingManager2).launchBillingFlow(product) }
                when (outcome) {
                    is ErrorResult -> {
                        // A null response code ends the handler without a failure log.
                        val code = outcome.responseCode ?: return@launchInTransaction
                        // response code 1 is not logged as a failure
                        if (code == 1) return@launchInTransaction
                        pricesState.await().logUnlockFail(
                            code,
                            product.toDomainItem(),
                            isInApp = true,
                            additionalParams = props,
                        )
                        return@launchInTransaction
                    }
                    is PurchaseSuccess -> {
                        // Purchase2 results use their own conversion; other purchases fall back to
                        // the general toStoredEntity.
                        val p = (outcome.purchase as? purchases.Purchase2)?.toStoredEntity() ?: outcome.purchase.toStoredEntity()
                        // A purchase of a different product is ignored: it is not logged, nothing
                        // is unlocked and no navigation happens.
                        if (p.product.productId != product.productId) return@launchInTransaction
                        pricesState.await().logPurchase(
                            p,
                            isInApp = true,
                            additionalParams = props,
                        )
                        // The steps run in order: restore purchases, unlock the internal keys of
                        // the selected guide, consume the token, then pop the back stack.
                        // Consuming the purchase makes the in-app product available to buy again.
                        paymentHelper.restorePurchases()
                        onBoardingModuleEnvironment.unlockGuides(selected.id.internalGuideKeys)
                        (paymentHelper.billingManager as BillingManager2).consumePurchase(p.purchaseToken)
                        sendEffect( Navigate { it.popBackStack() })
                    }
                }
            }
            // The screen load is logged only once pricesState is completed.
            GuidesBEvent.ScreenShown -> launchInTransaction {
                pricesState.await().logScreenLoad(isInApp = true)
            }
            is OnSelectProduct -> modify { copy(guides = guides.map { it.copy(isSelected = it.id == current.product.id) }) }
        }
    }

    /**
     * Connects before querying and always ends the connection in finally, even when a check
     * throws. The id list must have exactly four entries and is read by position: 0 bundle, 1
     * eating, 2 sleeping, 3 keto.
     */
    suspend fun loadGuideProducts(screenData: ScreenData): List<GuidesBState.GuideProduct> {
        (paymentHelper.billingManager as BillingManager2).ensureConnected()
        try {
            val products = screenData.products ?: throw IllegalStateException("empty products for guides B")
            if (products.size != 4) throw IllegalStateException("guides_b require exactly 4 products")

            // One retry is allowed for the product query. If any of the four ids is then missing,
            // the method throws, the list is not returned and productsState stays incomplete.
            val result = paymentHelper.queryProductsWithRetry(
                productIds = products.toSet(),
                maxRetries = 1,
            )
            val bundle = result.findInAppProduct(products[0]) ?: throw IllegalStateException("could not load product ${products[0]}")
            val eating = result.findInAppProduct(products[1]) ?: throw IllegalStateException("could not load product ${products[1]}")
            val sleeping = result.findInAppProduct(products[2]) ?: throw IllegalStateException("could not load product ${products[2]}")
            val keto = result.findInAppProduct(products[3]) ?: throw IllegalStateException("could not load product ${products[3]}")

            // Both single guides are sold as the same product
            productsState.complete(
                mapOf(
                    GuidesBState.GuideCategory.Bundle to bundle,
                    GuidesBState.GuideCategory.HealthyEating to eating,
                    GuidesBState.GuideCategory.HealthySleep to eating,
                )
            )

            // Each entry shows one product's price with a second product's price crossed out. The
            // discount is calculateSavingsPercent rounded to the nearest integer, with halves
            // rounded up, so 33.5 becomes 34. Only the bundle starts selected. The eating and
            // sleep entries use the same product pair and therefore show the same prices.
            return listOf(
                GuidesBState.GuideProduct(
                    id = GuidesBState.GuideCategory.Bundle,
                    titleRes = 2131886817,
                    priceText = bundle.priceText,
                    crossedPriceText = sleeping.priceText,
                    coverImgRes = 2131231419,
                    isSelected = true,
                    discountPercent = calculateSavingsPercent(bundle, sleeping).roundToInt(),
                ),
                GuidesBState.GuideProduct(
                    id = GuidesBState.GuideCategory.HealthyEating,
                    titleRes = 2131886820,
                    priceText = eating.priceText,
                    crossedPriceText = keto.priceText,
                    coverImgRes = 2131231420,
                    isSelected = false,
                    discountPercent = calculateSavingsPercent(eating, keto).roundToInt(),
                ),
                GuidesBState.GuideProduct(
                    id = GuidesBState.GuideCategory.HealthySleep,
                    titleRes = 2131886821,
                    priceText = eating.priceText,
                    crossedPriceText = keto.priceText,
                    coverImgRes = 2131231421,
                    isSelected = false,
                    discountPercent = calculateSavingsPercent(eating, keto).roundToInt(),
                ),
            )
        } finally {
            // Ends the connection opened by ensureConnected, on both success and failure.
            paymentHelper.endConnection()
        }
    }
}

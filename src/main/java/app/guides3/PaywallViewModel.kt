package app.guides3

import analytics.AnalyticsManager
import app.analytics.unlock.UnlockAnalytics
import app.device.FlowSelector
import app.error.AppError
import app.mvi.StateViewModel
import app.purchase.ProductMappers
import app.text.style.calculateSavingsPercent
import app.ui.ErrorResult
import app.ui.PaymentHelper
import app.ui.PurchaseSuccess
import app.ui6.EmojiMessages
import billing.BillingException
import billing2.Product
import guides.state.GuidesBEvent
import guides.state.GuidesBState
import guides.state.Navigate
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
) : StateViewModel<GuidesBState, GuidesBEvent, PlaybackViewModel>(
    initialState = GuidesBState.Loading,
    dispatcher = dispatcher,
) {

    val pricesState: CompletableDeferred<UnlockAnalytics> = CompletableDeferred()
    val productsState: CompletableDeferred<Map<GuidesBState.GuideType, Product>> = CompletableDeferred()
    val guideState: CompletableDeferred<ScreenData> = CompletableDeferred()

    init {
        handleEvent(GuidesBEvent.Init)
    }

    override fun Transaction.onError(appError: AppError) {
        val properties = when (appError) {
            is AppError.Internet, is AppError.Network -> mapOf("type" to "internet_error")
            is AppError.Unknown -> {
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
        if (event == GuidesBEvent.Init || event == GuidesBEvent.ScreenShown) {
            modify { it.copy(error = appError) }
        } else {
            sendEffect( ShowErrorToast(appError))
        }
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { it.copy(isLoading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        when (val current = event) {
            GuidesBEvent.Start -> launchInTransaction {
                val screen = getFlowScreenInteractor()
                guideState.complete(screen)
                pricesState.complete(UnlockAnalytics(analyticsManager, screen))
            }
            GuidesBEvent.Reload, GuidesBEvent.Init -> {
                modify { it.copy(error = null) }
                launchInTransaction(showLoading = true) {
                    val guides = loadGuideProducts(guideState.await())
                    modify { it.copy(guides = guides) }
                }
            }
            GuidesBEvent.ContinueClicked -> launchInTransaction(showLoading = true) {
                val selected = currentState().guides.firstOrNull { it.isSelected } ?: return@launchInTransaction
                val product = productsState.await()[selected.id] ?: return@launchInTransaction
                val props = mapOf("guide" to selected.id.key)
                pricesState.await().logContinueClick(
                    productId = product.productId,
                    productMap = props,
                )
                // An already owned product is treated as a successful purchase
                val purchases = paymentHelper.billingManager.queryAllPurchases()
                val purchase = purchases.firstOrNull { it.productId == product.productId }
                val outcome = if (purchase != null) PurchaseSuccess(purchase)
                else paymentHelper.launchPurchaseFlow(product)
                when (outcome) {
                    is ErrorResult -> {
                        val code = outcome.code ?: return@launchInTransaction
                        // response code 1 is not logged as a failure
                        if (code == 1) return@launchInTransaction
                        pricesState.await().logUnlockFail(
                            code,
                            ProductMappers.toDomainItem(product),
                            paywallViewed = true,
                            productMap = props,
                        )
                        return@launchInTransaction
                    }
                    is PurchaseSuccess -> {
                        val p = outcome.data
                        if (p.product.productId != product.productId) return@launchInTransaction
                        pricesState.await().logPurchase(
                            EmojiMessages.toStoredEntity(p),
                            isNewSubscription = true,
                            productMap = props,
                        )
                        paymentHelper.restorePurchases()
                        onBoardingModuleEnvironment.unlockGuides(selected.id.internalGuideKeys)
                        paymentHelper.billingManager.acknowledgePurchase(p.purchaseToken)
                        sendEffect( Navigate { it.close() })
                    }
                }
            }
            GuidesBEvent.ScreenShown -> launchInTransaction {
                pricesState.await().logScreenLoad(showProductLoadError = true)
            }
            is GuidesBEvent.SelectGuide -> modify { current.applyTo(it) }
        }
    }

    suspend fun loadGuideProducts(screenData: ScreenData): List<GuidesBState.GuideProduct> {
        paymentHelper.billingManager.connect()
        try {
            val products = screenData.products ?: throw IllegalStateException("empty products for guides B")
            if (products.size != 4) throw IllegalStateException("guides_b require exactly 4 products")

            val result = paymentHelper.queryProductsWithRetry(
                productIds = products.toSet(),
                retryCount = 1,
            )
            val bundle = result.findInAppProduct(products[0]) ?: throw IllegalStateException("could not load product ${products[0]}")
            val eating = result.findInAppProduct(products[1]) ?: throw IllegalStateException("could not load product ${products[1]}")
            val sleeping = result.findInAppProduct(products[2]) ?: throw IllegalStateException("could not load product ${products[2]}")
            val keto = result.findInAppProduct(products[3]) ?: throw IllegalStateException("could not load product ${products[3]}")

            // Both single guides are sold as the same product
            productsState.complete(
                mapOf(
                    GuidesBState.GuideType.Bundle to bundle,
                    GuidesBState.GuideType.HealthyEating to eating,
                    GuidesBState.GuideType.HealthySleep to eating,
                )
            )

            return listOf(
                GuidesBState.GuideProduct(
                    id = GuidesBState.GuideType.Bundle,
                    nameRes = 2131886817,
                    priceText = bundle.price,
                    oldPriceText = sleeping.price,
                    iconRes = 2131231419,
                    isSelected = true,
                    discountPercent = calculateSavingsPercent(bundle, sleeping).roundToInt(),
                ),
                GuidesBState.GuideProduct(
                    id = GuidesBState.GuideType.HealthyEating,
                    nameRes = 2131886820,
                    priceText = eating.price,
                    oldPriceText = keto.price,
                    iconRes = 2131231420,
                    isSelected = false,
                    discountPercent = calculateSavingsPercent(eating, keto).roundToInt(),
                ),
                GuidesBState.GuideProduct(
                    id = GuidesBState.GuideType.HealthySleep,
                    nameRes = 2131886821,
                    priceText = eating.price,
                    oldPriceText = keto.price,
                    iconRes = 2131231421,
                    isSelected = false,
                    discountPercent = calculateSavingsPercent(eating, keto).roundToInt(),
                ),
            )
        } finally {
            paymentHelper.endConnection()
        }
    }
}

package app.guides.payment

import app.analytics.unlock.UnlockAnalytics
import app.billing4.BillingRepository
import app.billing4.PaymentViewModel as BillingPaymentViewModel
import app.onboarding3.GuidesViewModel
import app.scope.SafeScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import onboarding4.ScreenData
import viewmodel.CoroutineViewModel

// The names this package's callers use for members that stand elsewhere under other names.

/** The billing view model's product details. */
val BillingPaymentViewModel.productDetailsState: StateFlow<BillingRepository.Products?>
    get() = productDetails

/** A view model's coroutine state: its scope and loading flag. */
val CoroutineViewModel.state: SafeScope
    get() = scope

/** True while the scope runs a task with progress. */
fun SafeScope.isLoading(): StateFlow<Boolean> = state

/** The guides offer's flow screen data, null when the flow has no such screen. */
val GuidesViewModel.screenDataDeferred: Deferred<ScreenData?>
    get() = deferredState

/** The product ids of the guides offer's flow screen, empty when it has none. */
val GuidesViewModel.tipState: Flow<List<String>>
    get() = flow { emit(deferredState.await()?.products.orEmpty()) }

/** The screen config's analytics params (see PaymentScreenState.updateButtons). */
fun ScreenData.getScreenData(): Map<String, Any?>? = toVideoParams()

/** The screen config event: [failedConfig] when the flow screen is missing, with the screen's products. */
fun UnlockAnalytics.logScreenConfig(params: Map<String, Any?>, failedConfig: Boolean, screenProducts: List<Any?>) =
    logConfigScreen(params, failedConfig, screenProducts.map { it as String? })

/** The screen load event of an in-app offer. */
fun UnlockAnalytics.logScreenLoad(isLoaded: Boolean) = logScreenLoad(isInApp = isLoaded)

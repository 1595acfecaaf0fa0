/*
 * Connects a payment screen's view model to its data sources. launchCollectors starts the billing
 * connection, then passes one collector per billing, guide and product source to
 * ScreenHelpers.asyncJob with the receiving scope. Every collector holds the payment model except
 * the guide-event one, which gets the navigator instead. Connection state, title, tip and guides
 * state are first wrapped in AwaitValueCollector, while the other sources go in as they are. The
 * screen view is tracked between the screen-event job and the two guide jobs.
 */
package app.offers

import androidx.compose.runtime.MutableState
import app.billing4.CollectEventsJob
import app.billing4.PaymentViewModel as BillingPaymentViewModel
import app.billing4.ProductFlowCollector
import app.billing4.PurchaseFlowCollector
import app.billing4.RestoreFlowCollector
import app.coroutines.AwaitValueCollector
import app.guides.payment.FlowCollectLambda
import app.guides.payment.HandlerLambda
import app.guides.payment.JoinLambda
import app.guides.payment.PaymentViewModel
import app.guides.payment.ProductsLambda
import app.guides.payment.ScreenEventLambda
import app.navigation.NavController2
import app.onboarding3.GuidesViewModel
import app.reminder.concurrency.CoroutineScope
import app.ui6.ScreenHelpers
import kotlin.coroutines.EmptyCoroutineContext

class CollectorsLauncher(
    private val model: PaymentViewModel,
    private val config: GuidesViewModel,
    private val resources: MutableState<*>,
    private val navigator: NavController2
) {
    suspend fun CoroutineScope.launchCollectors() {
        val scope = this
        val guides = model.guidesState
        val billing: BillingPaymentViewModel = model.billingViewModel
        // Runs before any billing flow is requested, so every collector below reads from a client
        // whose connection was already started.
        billing.startConnection()
        val purchaseEvents = billing.getPurchaseEvents()
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, CollectEventsJob(purchaseEvents, false, null, model), 2)
        val effects = billing.getEffects()
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, PurchaseFlowCollector(effects, false, null, model), 2)
        val connection = billing.getConnectionState()
        val connectionWrapper = AwaitValueCollector(connection)
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, ProductFlowCollector(connectionWrapper, false, null, model), 2)
        val restoreFlow = billing.getPurchaseState()
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, RestoreFlowCollector(restoreFlow, false, null, model), 2)
        val screenState = guides.screenEvents
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, FlowCollectLambda(screenState, false, null, model), 2)
        val titleWrapper = AwaitValueCollector(guides.titleState)
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, HandlerLambda(titleWrapper, false, null, model), 2)
        val tipWrapper = AwaitValueCollector(guides.tipEventsFlow)
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, JoinLambda(tipWrapper, false, null, model), 2)
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, ProductsLambda(model.products, false, null, model), 2)
        // This is the only job given a null context and 3 as its last argument, and
        // ScreenEventLambda gets just the model.
        ScreenHelpers.asyncJob(scope, null, null, ScreenEventLambda(model, null), 3)
        model.trackScreenView()
        val guidesViewModel = config
        val guidesFlow = AwaitValueCollector(guidesViewModel.guidesStateFlow)
        // Guides state comes from the separate GuidesViewModel, and this collector also gets the
        // shared resources state.
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, LoadGuidesCoroutine(guidesFlow, false, null, model, resources), 2)
        val fetchFlow = guides.guideEventsFlow
        ScreenHelpers.asyncJob(scope, EmptyCoroutineContext, null, FetchGuidesCoroutine(fetchFlow, false, null, navigator), 2)
    }
}

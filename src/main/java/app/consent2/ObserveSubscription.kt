/*
 * Started by LoadHomeData through launchInTransaction once section visibility is set. renderThree
 * copies the transaction into a fresh instance. invokeSuspend then loads the marketing promotion
 * banner, suspending at most once. A null banner becomes NoSubscription, while a present one is
 * first reported to analytics as a SpecialEventBannerScreenLoadEvent and then wrapped in Show.
 * Either value is reduced into the transaction as a ComposeSlot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import analytics.events.SpecialEventBannerScreenLoadEvent
import functions.ComposeSlotTriple
import app.home2.NoSubscription
import app.home2.Show
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.marketing.MarketingPromotionBannerModel
import app.mvi.StateViewModel
import kotlin.createFailure
import kotlin.throwOnFailure
import ui.ComposeSlot
import util.Analytics

/**
 * Loads the marketing promotion banner, reports when one is shown and puts
 * the result into the state.
 */
class ObserveSubscription(
    @JvmField val viewModel: MainScreenViewModel,
    completion: Continuation?
) : SuspendLambda(3, completion), ComposeSlotTriple {
    /**
     * Set only by renderThree; the reduce asserts it is non-null, so an instance started any other
     * way throws.
     */
    @JvmField var cardState: StateViewModel<*, *, *>.Transaction? = null

    @JvmField var label: Int = 0

    /**
     * The scope argument is ignored; only the transaction is kept.
     */
    override fun renderThree(transaction: Any?, scope: Any?, continuation: Any?): Any? {
        val observeSubscription = ObserveSubscription(viewModel, continuation as Continuation)
        observeSubscription.cardState = transaction as StateViewModel<*, *, *>.Transaction
        return observeSubscription.invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val invoke: Any?
        val stateSetter: StateViewModel<*, *, *>.Transaction?

        if (label == 0) {
            kotlin.Result<Any?>(obj).throwOnFailure()
            stateSetter = this.cardState
            label = 1
            invoke = viewModel.marketingPromotionInteractor.load(this)
            if (invoke === coroutineSuspended) {
                return coroutineSuspended
            }
        } else if (label == 1) {
            stateSetter = this.cardState
            kotlin.Result<Any?>(obj).throwOnFailure()
            // On resumption the loaded banner arrives in obj.
            invoke = obj
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val marketingPromotionBannerModel2 = invoke as MarketingPromotionBannerModel?
        val e: Any

        if (marketingPromotionBannerModel2 == null) {
            e = NoSubscription
        } else {
            // Tracked only for a non-null banner, and before the state changes.
            Analytics.track(viewModel.analyticsManager, SpecialEventBannerScreenLoadEvent(marketingPromotionBannerModel2))
            e = Show(marketingPromotionBannerModel2)
        }
        stateSetter!!.reduce(ComposeSlot(e, 11))

        return Unit
    }
}

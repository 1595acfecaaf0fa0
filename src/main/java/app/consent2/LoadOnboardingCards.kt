/*
 * Runs MainScreenViewModel.loadPersonalPlans for the section LoadHomeData gates on the courses
 * features, passing the shared transaction and showAll. A throw from that call, whether immediate
 * or delivered on resumption, is turned into a failure value instead of escaping. That failure is
 * then answered with a CardReducer(15) reduce, so the coroutine still completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.mvi.StateViewModel
import reducers.CardReducer
import results.Result
import kotlin.createFailure
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the section shown for the courses features; a failure resets the card.
 */
class LoadOnboardingCards(
    @JvmField val viewModel: MainScreenViewModel,
    @JvmField val cardState: StateViewModel<*, *, *>.Transaction,
    @JvmField val showAll: Boolean,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation, Any?> {
    @JvmField var label: Int = 0

    /**
     * Builds a fresh copy through create and starts it at label 0.
     */
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation): Any? {
        return (create(coroutineScope, continuation) as LoadOnboardingCards).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: Continuation): Continuation {
        return LoadOnboardingCards(viewModel, cardState, this.showAll, continuation)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        // Holds Unit on success, or a failure value wrapping the caught Throwable.
        val outcome: Any? = if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                kotlin.Result<Any?>(obj).throwOnFailure()
                Unit
            } catch (th: Throwable) {
                createFailure(th)
            }
        } else {
            // Sits outside the try, so a failure passed in at the start propagates rather than
            // resetting the card.
            kotlin.Result<Any?>(obj).throwOnFailure()
            try {
                this.label = 1
                if (MainScreenViewModel.loadPersonalPlans(viewModel, cardState, showAll, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                Unit
            } catch (th: Throwable) {
                createFailure(th)
            }
        }

        // On success the state stays as loadPersonalPlans left it.
        if (Result.exceptionOrNull(outcome) != null) {
            cardState.reduce(CardReducer(15))
        }
        return Unit
    }
}

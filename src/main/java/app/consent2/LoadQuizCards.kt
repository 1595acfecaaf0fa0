/*
 * Runs MainScreenViewModel.loadCategories with the shared transaction and showAll for the section
 * that LoadHomeData starts only when the SERIES flag is on. Label 0 starts the call and label 1
 * marks the resumption. Nothing is caught, so a failure from loadCategories propagates out of the
 * coroutine and no card is reset here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.mvi.StateViewModel
import kotlin.createFailure
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class LoadQuizCards(
    @JvmField val viewModel: MainScreenViewModel,
    @JvmField val cardState: StateViewModel<*, *, *>.Transaction,
    @JvmField val showAll: Boolean,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation, Any?> {
    @JvmField var label: Int = 0

    /**
     * create makes a fresh copy, so every launch starts at label 0.
     */
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation): Any? {
        return (create(coroutineScope, continuation) as LoadQuizCards).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: Continuation): Continuation {
        return LoadQuizCards(viewModel, cardState, showAll, continuation)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failure delivered on resumption.
            kotlin.Result<Any?>(obj).throwOnFailure()
        } else {
            kotlin.Result<Any?>(obj).throwOnFailure()
            this.label = 1
            if (MainScreenViewModel.loadCategories(viewModel, cardState, showAll, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }

        return Unit
    }
}

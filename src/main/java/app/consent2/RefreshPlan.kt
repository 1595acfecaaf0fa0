/*
 * Reloads the Home sections by calling MainScreenViewModel.loadMainSections, suspending at most
 * once. The transaction and scope passed to renderThree are ignored. Label 0 starts the call and
 * label 1 is the resumption, where a failure is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import functions.ComposeSlotTriple
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.createFailure
import kotlin.throwOnFailure

class RefreshPlan(
    @JvmField val viewModel: MainScreenViewModel,
    completion: Continuation?
) : SuspendLambda(3, completion), ComposeSlotTriple {
    @JvmField var label: Int = 0

    override fun renderThree(transaction: Any?, scope: Any?, continuation: Any?): Any? {
        // Every call runs a fresh instance, so the receiver's label stays 0.
        return RefreshPlan(viewModel, continuation as Continuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            kotlin.Result<Any?>(obj).throwOnFailure()
        } else {
            kotlin.Result<Any?>(obj).throwOnFailure()
            this.label = 1
            if (MainScreenViewModel.loadMainSections(viewModel, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }

        return Unit
    }
}

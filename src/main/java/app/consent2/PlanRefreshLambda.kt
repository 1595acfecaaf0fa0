/*
 * Saves the enabled value of a HomeEvent.CardStore.CardStoreState into the settings data store's
 * fullScreenPreference, suspending at most once for the write. renderThree ignores both the
 * transaction and the scope, so no state is reduced here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import datastore.DatastoreKt
import functions.ComposeSlotTriple
import app.home2.HomeEvent
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.createFailure
import kotlin.throwOnFailure

class PlanRefreshLambda(
    @JvmField val cardStore: HomeEvent,
    @JvmField val viewModel: MainScreenViewModel,
    completion: Continuation?
) : SuspendLambda(3, completion), ComposeSlotTriple {
    @JvmField var label: Int = 0

    override fun renderThree(transaction: Any?, scope: Any?, continuation: Any?): Any? {
        return PlanRefreshLambda(cardStore, viewModel, continuation as Continuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failed write delivered on resumption.
            kotlin.Result<Any?>(obj).throwOnFailure()
        } else {
            kotlin.Result<Any?>(obj).throwOnFailure()
            val settings = viewModel.settingsRepository
            // The cast throws ClassCastException if cardStore is any other HomeEvent.
            val z = (cardStore as HomeEvent.CardStore.CardStoreState).enabled
            this.label = 1
            val writeValue = DatastoreKt.writeValue(settings.dataStore.fullScreenPreference, z, this)
            // A non-suspended write result is treated as Unit, so only COROUTINE_SUSPENDED returns
            // early.
            if ((if (writeValue !== coroutineSuspended) Unit else writeValue) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}

/*
 * A coroutine body that suspends on a call to the sheet state of the given ScaffoldState and
 * completes with Unit. invoke builds a fresh copy through create and runs it. stage records
 * progress: 0 starts the call, 1 means the body is resuming after that call suspended.
 */
package app.booking.ui

import continuations.Continuation
import app.reminder.concurrency.CoroutineScope
import coroutinestate.CoroutineSingletons
import app.ui4.ScaffoldState
import results.ResultChecks
import suspending.SuspendLambda

class SettingsLoader(
    @JvmField val imageLoader: ScaffoldState,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @JvmField
    var stage = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as SettingsLoader).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        SettingsLoader(imageLoader, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED
        if (stage != 0) {
            // Any stage other than 0 or 1 is rejected.
            if (stage != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // On resumption, a failed result is rethrown here.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val sheetState = imageLoader.sheetState
            // stage is set before the call, so a resume after suspension takes the stage 1 branch.
            stage = 1
            // If the call suspends, the marker is passed up and the body continues later through
            // resumption.
            if (sheetState.a(this) == coroutineState) return coroutineState
        }
        return Unit
    }
}

/*
 * A coroutine body that collects a flow into a BuilderStateCollector built from the navigation
 * controller and the view model. When reversed is true, consecutive duplicate values are dropped
 * first. As with other suspend lambdas, create copies the captured values for each run, and stage
 * tells a first run (0) from a resumption (1).
 */
package app.booking.ui

import zenlato.ZenlaToViewModel
import continuations.Continuation
import app.reminder.concurrency.CoroutineScope
import coroutinestate.CoroutineSingletons
import app.coroutines.Flow
import flow.FlowOperators
import results.ResultChecks
import routing.NavigationController
import suspending.SuspendLambda

class StateFlowCollector(
    @JvmField val flow: Flow<*>,
    @JvmField val reversed: Boolean,
    completion: Continuation<Any?>,
    @JvmField val state: NavigationController,
    @JvmField val source: ZenlaToViewModel
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @JvmField
    var stage = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as StateFlowCollector).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        StateFlowCollector(flow, reversed, completion, state, source)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED
        if (stage != 0) {
            if (stage != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // With reversed true, an input of A, A, B reaches the collector as A, B.
            val target = if (reversed) FlowOperators.distinctUntilChanged(flow)
            else flow
            // Each collected value goes to this collector, which holds the navigation controller
            // and the view model.
            val collector = BuilderStateCollector(state, source)
            stage = 1
            // Collection runs inside this call until the flow completes; if it suspends, the
            // marker is returned and a later resume only checks the result.
            if (target.collect(collector, this) == coroutineState) return coroutineState
        }
        return Unit
    }
}

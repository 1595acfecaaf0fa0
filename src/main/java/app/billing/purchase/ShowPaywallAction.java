/*
 * Two-argument suspend lambda that rethrows a failed resume value, then sets the paywall's buttons
 * with updateButtons(true, false). It returns Unit in one step and never suspends.
 */
package app.billing.purchase;

import app.coroutines.state.CoroutineState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowPaywallAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final PaywallView paywall;

    public ShowPaywallAction(PaywallView paywall, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.paywall = paywall;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {

        // A new instance is created for each call and run once with Unit; a non-CoroutineScope
        // first argument fails the cast.
        return ((ShowPaywallAction) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend( Unit.INSTANCE);
    }

     @Override
     public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {

         // Only the paywall and the new continuation are carried over; the scope is dropped.
         return new ShowPaywallAction(paywall, continuation);
     }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // The buttons are not touched when the payload is a failure, because this line throws
        // first.
        kotlin.ResultKt.throwOnFailure(payload);
        paywall.updateButtons(true, false);
        return Unit.INSTANCE;
    }
}

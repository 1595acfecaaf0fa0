/*
 * Two-argument suspend lambda that disables nothing: it rethrows a failed resume value, then calls
 * updateButtons(true, false) on the paywall and returns Unit. It finishes in one step and never
 * suspends.
 */
package app.billing.purchase;

import app.coroutines.state.CoroutineState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissPaywallAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {



    public final PaywallView paywall;

    public DismissPaywallAction(PaywallView paywall, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.paywall = paywall;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {

        // Each call makes a fresh instance through create and runs its body once with Unit.
        // Casting the first argument to CoroutineScope throws for any other type.
        return ((DismissPaywallAction) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend( Unit.INSTANCE);
    }

     @Override
     public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {

         // The scope is ignored; only the paywall and the new continuation carry over.
         return new DismissPaywallAction(paywall, continuation);
     }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // A failure Result is rethrown here, so the buttons change only on success.
        kotlin.ResultKt.throwOnFailure(payload);
        paywall.updateButtons(true, false);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda that carries out navigation: each ForwardingDestination it receives has its
 * destination navigate using the NavController captured at construction. create makes a new
 * instance with the same controller and stores the event, and invoke then runs invokeSuspend on
 * it, which completes without suspending.
 */
package app.exercise.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import workout2.ForwardingDestination;

public final class ProcessEventContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final androidx.navigation.NavController sink;

    public ProcessEventContinuation(androidx.navigation.NavController sink, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.sink = sink;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p0, kotlin.coroutines.Continuation completion) {
        // Forwarding this.sink is what lets each per-call instance reach the same controller,
        // since create has no controller argument.
        ProcessEventContinuation continuation = new ProcessEventContinuation(this.sink, completion);
        continuation.event = p0;
        return continuation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ProcessEventContinuation) create((ForwardingDestination) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        ForwardingDestination forwardingDestination = (ForwardingDestination) this.event;
        // A null event matches no branch.
        if (!(forwardingDestination instanceof ForwardingDestination)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The destination object performs the navigation itself with the controller passed in; the
        // result is always Unit.
        forwardingDestination.getDestination().navigate(this.sink);
        return Unit.INSTANCE;
    }
}

/*
 * A suspend block of two arguments that, when run, cancels the ScheduledTask it holds and finishes
 * with Unit without ever suspending. invoke first builds a fresh instance through create, so each
 * run starts from a new object that shares the same owner, and then drives that instance with
 * invokeSuspend.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisposeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduledTask owner;

    public DisposeContinuation(ScheduledTask owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScheduledTask task = this.owner;
        DisposeContinuation copy = new DisposeContinuation(task, continuation);
        return copy;
    }

    @Override
    public final Object invoke(Object input, Object continuationArg) {
        // The first argument must be Unit or null and the second a Continuation, or these casts
        // throw ClassCastException.
        DisposeContinuation created = (DisposeContinuation) create((Unit) input, (Continuation) continuationArg);
        return created.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ScheduledTask scheduledTask = this.owner;
        scheduledTask.cancel();
        return Unit.INSTANCE;
    }
}

/*
 * Defines a two-argument suspend lambda whose body does no work. invoke builds a fresh instance
 * bound to the given continuation and runs its body at once with Unit as the resumed value, so it
 * completes without suspending.
 */
package app.counter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Suspend lambda over a CoroutineScope that never suspends. It only rethrows a failed result and then
 * finishes with Unit.
 */
public final class SyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The received value is ignored, and each call yields a new instance of arity 2 tied only
        // to the given continuation.
        return new SyncContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((SyncContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public SyncContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}

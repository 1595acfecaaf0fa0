package app.billing.ui;

import app.coroutines.continuation.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.result.ResultKt;
import app.coroutines.state.CoroutineState;

import app.logging.LoggingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that only rethrows a failed resume result. Otherwise it does nothing and always
 * completes with Unit.
 */
public final class NoOpCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NoOpCoroutine) create((LoggingAction) p1, (Continuation) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The arity of 2 matches the (action, continuation) shape that invoke casts to.
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        return Unit.a;
    }

    public NoOpCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}

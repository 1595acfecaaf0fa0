/*
 * Coroutine body that does nothing. Each invoke creates a new instance tied to the given
 * continuation and runs it, which only checks the resumed result and completes with Unit.
 */
package app.billing.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is not cast, so any receiver is accepted and then ignored.
        return ((NoOpCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if resumed with a failure; otherwise returns immediately.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    public NoOpCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}

/*
 * Suspend lambda of arity 2 whose body does nothing. invoke builds a new instance through create,
 * which ignores its value argument, then runs invokeSuspend with Unit. invokeSuspend only rethrows
 * a failed result and otherwise returns Unit, so it never suspends.
 */
package onboarding6;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UnitSuspendLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope and the continuation a Continuation, or these casts
        // throw ClassCastException.
        return ((UnitSuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UnitSuspendLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public UnitSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}

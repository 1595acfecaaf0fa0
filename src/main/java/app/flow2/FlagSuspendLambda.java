/*
 * Suspend function that returns its Boolean argument unchanged, without suspending.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.state.CoroutineState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public FlagSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity is fixed at 2, whatever the constructor was given.
        FlagSuspendLambda lambda = new FlagSuspendLambda(2, continuation);
        lambda.flag = (Boolean) obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flagValue = (Boolean) obj;
        // Unboxing throws NullPointerException for a null argument before create runs.
        flagValue.booleanValue();
        return ((FlagSuspendLambda) create(flagValue, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failure passed as the resumed value is rethrown instead of returning the flag.
        ResultKt.throwOnFailure(obj);
        // Boolean.valueOf returns the shared TRUE or FALSE instance.
        return Boolean.valueOf(this.flag);
    }
}

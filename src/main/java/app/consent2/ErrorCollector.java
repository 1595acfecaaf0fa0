/*
 * Error handler lambda that takes a transaction and an exception, applies an OnboardingStateMapper
 * update to the state, and reports the error as handled by returning true.
 */
package app.consent2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.mvi.StateViewModel;
import app.plan.ui2.OnboardingStateMapper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ErrorCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public StateViewModel.Transaction collector;

    public ErrorCollector(int i, Continuation continuation) {
        // The arity is passed straight through; invoke always builds its copies with 3.
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) obj;
        Exception exc = (Exception) obj2;
        Continuation continuation = (Continuation) obj3;
        ErrorCollector errorCollector = new ErrorCollector(3, continuation);
        errorCollector.collector = transaction;
        // The result of invokeSuspend is ignored and the exception is never read, so every error
        // yields Boolean.TRUE once the update is applied.
        errorCollector.invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.collector.modify(new OnboardingStateMapper(13));
        return Boolean.TRUE;
    }
}

/*
 * Coroutine body that calls setState(true) on the given OnBoardingBackHandlerState and completes
 * with Unit without suspending. Each call to invoke asks create for a fresh instance bound to the
 * same store, then runs its invokeSuspend with Unit.
 */
package app.mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.listitem.OnBoardingBackHandlerState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState store;

    public ResetSuspendLambda(OnBoardingBackHandlerState store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetSuspendLambda)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores its value argument; only the store and the new completion are carried
        // over.
        ResetSuspendLambda resetSuspendLambda = new ResetSuspendLambda(store, completion);
        return (Continuation)resetSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so setState is not reached when the coroutine resumes
        // with an error.
        ResultKt.throwOnFailure(result);
        store.setState(true);
        return Unit.INSTANCE;
    }
}

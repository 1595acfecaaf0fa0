/*
 * Three-argument callback that applies OnboardingStateMapper(6) to a StateViewModel.Transaction.
 * renderThree builds a fresh instance that holds the transaction as callback, runs its body at
 * once and reports TRUE; the second argument is ignored.
 */
package app.activity2;

import continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeSlotTriple;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.mvi.StateViewModel;
import app.plan.ui2.OnboardingStateMapper;
import results.ResultKt;

public final class ErrorHandlingSuspendLambda extends SuspendLambda implements ComposeSlotTriple {
    public StateViewModel.Transaction callback;

    @Override
    public final Object renderThree(Object obj, Object obj2, Object obj3) {
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) obj;
        Continuation continuation = (Continuation) obj3;
        ErrorHandlingSuspendLambda lambda = new ErrorHandlingSuspendLambda(3, continuation);
        lambda.callback = transaction;
        // The body never suspends, so invokeSuspend finishes before this returns. An exception
        // from modify propagates to the caller of renderThree.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.callback.modify(new OnboardingStateMapper(6));
        return Boolean.valueOf(true);
    }

    public ErrorHandlingSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}

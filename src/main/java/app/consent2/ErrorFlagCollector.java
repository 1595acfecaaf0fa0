/*
 * Error handler lambda that marks the main screen view model for refresh and answers true for any
 * exception.
 */
package app.consent2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.mvi.StateViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ErrorFlagCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MainScreenViewModel self;

    public ErrorFlagCollector(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(3, continuation);
        this.self = mainScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) obj;
        Exception exc = (Exception) obj2;
        Continuation continuation = (Continuation) obj3;
        // The new instance gets neither the transaction nor the exception. Its only effect is
        // setting shouldRefresh on the shared view model, and its return value is dropped.
        new ErrorFlagCollector(this.self, continuation).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is written directly on the view model, not through a transaction, so this step
        // applies no state update.
        this.self.shouldRefresh = true;
        return Boolean.TRUE;
    }
}

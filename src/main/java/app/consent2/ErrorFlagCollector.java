package app.consent2;

import app.coroutines.state.CoroutineState;
import app.mvi.StateViewModel;
import coroutinebase.SuspendLambda;
import coroutinecore.Continuation;
import functions.ComposeSlotTriple;
import kotlin.Unit;
import results.ResultKt;

/**
 * Error handler that only raises shouldRefresh; no state is modified through the transaction.
 */
public final class ErrorFlagCollector extends SuspendLambda implements ComposeSlotTriple {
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
        // The exception and transaction are ignored, and TRUE is returned for every error.
        new ErrorFlagCollector(this.self, continuation).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.self.shouldRefresh = true;
        return Boolean.TRUE;
    }
}

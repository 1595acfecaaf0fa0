/*
 * Copies each emitted loading flag into the screen state as purchase-in-progress, once it has
 * checked that the collecting job is still active.
 */
package app.billing.purchase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateCollector implements FlowCollector<Boolean> {

    public final PaymentScreenState stateHolder;

    public LoadingStateCollector(PaymentScreenState stateHolder) {

        this.stateHolder = stateHolder;
    }

    @Override
    public final Object emit(Boolean loading, Continuation<? super Unit> continuation) {
        // ensureActive throws CancellationException for a cancelled job, so a cancelled collection
        // leaves the state untouched.
        JobKt.ensureActive(continuation.getContext());

        Boolean isLoading = (Boolean) loading;

        stateHolder.setPurchaseInProgress(isLoading);

        return Unit.INSTANCE;
    }

}

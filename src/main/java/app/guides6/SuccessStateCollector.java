/*
 * Watches a stream of ErrorState values. Only for non-null Loading instances, it dispatches an
 * ActionInvoker of kind 0, which loads billing products for the guide items held in the guides
 * view model. All other values return Unit at once.
 */
package app.guides6;

import app.coroutines.FlowCollector;
import kotlin.coroutines.Continuation;
import app.state.ErrorState;
import app.state.Loading;
import app.ui6.ImageUtils;

import kotlin.Unit;

public final class SuccessStateCollector implements FlowCollector {

    public final Object emit(Object value, Continuation continuation) {
        ErrorState errorState = (ErrorState) value;
        ImageUtils.ensureActive(continuation.getContext());

        // Guards
        if (!(errorState instanceof Loading) || errorState == null) return Unit.a;

        GuidesHost owner = this.owner;
        // The guide list is read when the dispatched invoker runs, not when this value was
        // emitted.
        owner.actionDispatcher.dispatch(new ActionInvoker(owner, 0));
        return Unit.a;
    }

    public final GuidesHost owner;

    public SuccessStateCollector(GuidesHost owner) {
        super();
        this.owner = (GuidesHost) owner;
    }
}

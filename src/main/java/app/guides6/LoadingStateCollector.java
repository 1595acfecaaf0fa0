/*
 * Watches a stream of ErrorState values. Only for values that are Loading instances, it dispatches
 * an ActionInvoker through the host's action dispatcher, and every other value is ignored.
 */
package app.guides6;

import app.coroutines.FlowCollector;
import kotlin.coroutines.Continuation;
import app.state.ErrorState;
import app.state.Loading;
import app.ui6.ImageUtils;

import kotlin.Unit;

public final class LoadingStateCollector implements FlowCollector {

    public final Object emit(Object value, Continuation continuation) {
        ErrorState errorState = (ErrorState) value;
        ImageUtils.ensureActive(continuation.getContext());

        // Guards
        if (!(errorState instanceof Loading)) return Unit.a;

        GuidesHost owner = this.owner;
        // Kind 1 makes the invoker launch a reload coroutine on the guides view model rather than
        // load billing products.
        owner.actionDispatcher.dispatch(new ActionInvoker(owner, 1));
        return Unit.a;
    }

    public final GuidesHost owner;

    public LoadingStateCollector(GuidesHost owner) {
        super();
        this.owner = (GuidesHost) owner;
    }
}

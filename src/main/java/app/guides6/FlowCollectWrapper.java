package app.guides6;

import app.coroutines.Flow2;
import app.coroutines.FlowCollector;
import kotlin.coroutines.Continuation;
import app.coroutines.state.CoroutineState;

import kotlin.Unit;

public final class FlowCollectWrapper implements Flow2 {

    public final Flow2 upstream;

    public FlowCollectWrapper(Flow2 upstream) {
        super();
        this.upstream = upstream;
    }

    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every collect call wraps the downstream collector in a fresh NonEmptyListFilter.
        final var nonEmptyListFilter = new NonEmptyListFilter(collector);
        var l = upstream.collect(nonEmptyListFilter, continuation);
        // A suspension marker is passed straight up; any other result completes as Unit.
        if (l == CoroutineState.COROUTINE_SUSPENDED) {
            return (Object) l;
        }
        return (Object) Unit.a;
    }
}

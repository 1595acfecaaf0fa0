package app.guides6;

import app.coroutines.Flow2;
import app.coroutines.FlowCollector;
import kotlin.coroutines.Continuation;
import app.coroutines.state.CoroutineState;

import kotlin.Unit;

public final class CollectWrapper implements Flow2 {

    public final Flow2 upstream;

    public CollectWrapper(Flow2 upstream) {
        super();
        this.upstream = upstream;
    }

    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every collect call wraps the downstream collector in a fresh GuideListFilter.
        final var guideListFilter = new GuideListFilter(collector);
        var l = upstream.collect(guideListFilter, continuation);
        // A suspension marker is passed straight up; any other result completes as Unit.
        if (l == CoroutineState.COROUTINE_SUSPENDED) {
            return (Object) l;
        }
        return (Object) Unit.a;
    }
}

/*
 * A Flow that collects its upstream through a GuideListFilter wrapped around the downstream
 * collector. collect returns the upstream's suspension marker unchanged when collection suspends,
 * and otherwise returns Unit once upstream collection finishes.
 */
package app.guides6;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

public final class CollectWrapper implements Flow {

    public final Flow upstream;

    public CollectWrapper(Flow upstream) {
        super();
        this.upstream = upstream;
    }

    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new filter is built on every collect call, so two collectors never share one.
        final var guideListFilter = new GuideListFilter(collector);
        var l = upstream.collect(guideListFilter, continuation);
        if (l == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return (Object) l;
        }
        return (Object) Unit.INSTANCE;
    }
}

/*
 * A Flow that wraps an upstream flow. Collecting it collects the upstream through a
 * RatingPairMapper built around the caller's collector.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ExposedFlowWrapper implements Flow {
    public final Flow upstream;

    public ExposedFlowWrapper(Flow flow) {
        upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector ratingInputs, Continuation continuation) {
        RatingPairMapper mapper = new RatingPairMapper(ratingInputs);
        Object result = upstream.collect(mapper, continuation);
        // COROUTINE_SUSPENDED is passed up unchanged so that the caller suspends as well. Any
        // other result means upstream collection has finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}

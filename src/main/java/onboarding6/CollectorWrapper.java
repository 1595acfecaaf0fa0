/*
 * Flow that forwards collection to a delegate flow, wrapping each downstream collector in a new
 * BooleanGate. collect passes the suspension marker through when the delegate suspends; otherwise
 * it returns Unit and drops the delegate's own return value.
 */
package onboarding6;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CollectorWrapper
        implements Flow {
    public final Flow delegate;

    public CollectorWrapper(Flow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector owner, Continuation completion) {
        BooleanGate booleanGate = new BooleanGate(owner);
        Object object = this.delegate.collect(booleanGate, completion);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}

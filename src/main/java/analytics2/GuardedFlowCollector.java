/*
 * Wraps another Flow so that each collection sends its values through a UserIdFlowMapper built
 * around the caller's collector.
 */
package analytics2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class GuardedFlowCollector implements Flow {
    public final Flow delegate;

    public GuardedFlowCollector(Flow flow) {
        this.delegate = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.delegate.collect(new UserIdFlowMapper(flowCollector), continuation);
        // The suspension marker is passed up unchanged so the calling coroutine suspends; any
        // finished result is replaced by Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}

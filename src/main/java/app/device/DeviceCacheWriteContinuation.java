/*
 * Keeps the cached FlowApiModel and state word of FlowDataLoader.filterFlowData while that method
 * is suspended. When the coroutine resumes, it calls the method again with itself as the
 * continuation.
 */
package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.FlowApiModel;

public final class DeviceCacheWriteContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public FlowApiModel cache;
    public final FlowDataLoader owner;

    public DeviceCacheWriteContinuation(FlowDataLoader flowDataLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowDataLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call as a resume rather than a first call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.filterFlowData(null, this);
    }
}

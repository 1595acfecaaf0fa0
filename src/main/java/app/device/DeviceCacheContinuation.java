/*
 * Holds the state of FlowDataLoader.resolveCurrencyCode across a suspension: the cached
 * FlowApiModel, a name, the loader reference and a state word. When the coroutine resumes, it
 * re-enters that method.
 */
package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.FlowApiModel;

public final class DeviceCacheContinuation extends ContinuationImpl {
    public FlowApiModel cache;
    public String name;
    public Object result;
    public int stateBits;
    public FlowDataLoader source;
    public final FlowDataLoader owner;

    public DeviceCacheContinuation(FlowDataLoader flowDataLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowDataLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the coming call as a resume rather than a first call.
        this.stateBits |= Integer.MIN_VALUE;
        // Re-entry passes a null first argument, so anything the first call needs later must
        // already be saved in the fields above.
        return this.owner.resolveCurrencyCode(null, this);
    }
}

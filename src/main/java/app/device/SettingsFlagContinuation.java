/*
 * Holds the suspended state of FlowDataLoader.getFlowData, keeping the loader and the last result.
 * Once the coroutine resumes, it re-enters getFlowData with false and itself.
 */
package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsFlagContinuation extends ContinuationImpl {
    public int stateBits;
    public FlowDataLoader source;
    public Object result;
    public final FlowDataLoader owner;

    public SettingsFlagContinuation(FlowDataLoader flowDataLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowDataLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks the next call as a resume.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.getFlowData(false, this);
    }
}

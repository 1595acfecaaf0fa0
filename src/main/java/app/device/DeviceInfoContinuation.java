/*
 * Carries the suspended state of FlowSelector.loadFlow: the current OnboardingStep, the selector
 * reference and the state word. On resume it calls that method again with itself as the
 * continuation.
 */
package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.onboarding.flow.OnboardingStep;

public final class DeviceInfoContinuation extends ContinuationImpl {
    public OnboardingStep deviceInfo;
    public Object result;
    public FlowSelector service;
    public int stateBits;
    public final FlowSelector owner;

    public DeviceInfoContinuation(FlowSelector flowSelector, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowSelector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the coming loadFlow call as a resume.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadFlow(null, this);
    }
}

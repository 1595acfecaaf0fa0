package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for load while it is suspended.
 */
public final class ToggleContinuation extends ContinuationImpl {
    public int stateBits;
    public OnboardingLoader source;
    public Object result;
    public final OnboardingLoader owner;

    public ToggleContinuation(OnboardingLoader onboardingLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = onboardingLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit flags a resume, so load continues from the source saved here.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}

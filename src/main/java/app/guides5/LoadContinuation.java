/*
 * Carries the suspended state of a GuideScreenResolver.resolveScreen call, with slots for a
 * resolver and a user, so the call can be resumed with its stored label and result.
 */
package app.guides5;

import app.onboarding11.User;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public GuideScreenResolver L$0;
    public User L$1;
    public final GuideScreenResolver this$0;

    public LoadContinuation(GuideScreenResolver guideScreenResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = guideScreenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveScreen with this object, so the call continues from the stored label
        // rather than with a fresh continuation.
        return this.this$0.resolveScreen(this);
    }
}

/*
 * Serves as the resume frame for GuideStateCollector. invokeSuspend stores the result, flags label
 * and re-enters collector.a with a null value, so resumption works from this frame's label and
 * result.
 */
package app.onboarding3;

public final class PurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final GuideStateCollector collector;
    public Object result;
    public int label;

    public PurchaseContinuation(GuideStateCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the collector's state machine.
        this.label |= Integer.MIN_VALUE;
        return collector.a(null, this);
    }
}

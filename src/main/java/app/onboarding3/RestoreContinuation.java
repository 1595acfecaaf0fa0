/*
 * Serves as the resume frame for GuidesCollector. invokeSuspend stores the result, flags label and
 * re-enters collector.a with a null value, so resumption relies on this frame's label and result.
 */
package app.onboarding3;

public final class RestoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final GuidesCollector collector;
    public Object result;
    public int label;

    public RestoreContinuation(GuidesCollector collector, kotlin.coroutines.Continuation completion) {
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

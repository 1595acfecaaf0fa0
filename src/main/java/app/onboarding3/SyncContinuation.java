package app.onboarding3;

/**
 * Resume frame for PlanCollector; each resumption re-enters collector.emit with null and this frame.
 */
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlanCollector collector;
    public Object result;
    public int label;

    public SyncContinuation(PlanCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the collector's state machine.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}

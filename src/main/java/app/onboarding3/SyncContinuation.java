package app.onboarding3;

/**
 * Resume frame for PlanCollector; each resumption re-enters collector.a with null and this frame.
 */
public final class SyncContinuation extends rj.c_2 {
    public final PlanCollector collector;
    public Object result;
    public int label;

    public SyncContinuation(PlanCollector collector, pj.a_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the collector's state machine.
        this.label |= Integer.MIN_VALUE;
        return collector.a(null, this);
    }
}

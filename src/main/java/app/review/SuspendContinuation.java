/*
 * Continuation used by ReviewFlowCollector.emit: s records the value it is resumed with, marks
 * suspendState and calls emit again with a null value and itself.
 */
package app.review;

public final class SuspendContinuation extends rj.c_2 {
    public ReviewFlowCollector parent;
    public Object value;
    public final ReviewFlowCollector host;
    public int suspendState;

    public SuspendContinuation(ReviewFlowCollector reviewFlowCollector, pj.a_2 continuation) {
        super(continuation);
        this.host = reviewFlowCollector;
    }

    @Override
    public final Object s(Object obj) {
        this.value = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits of
        // suspendState.
        this.suspendState |= Integer.MIN_VALUE;
        return this.host.emit(null, this);
    }
}

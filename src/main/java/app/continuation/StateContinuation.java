/*
 * Holds the resume state for SummaryLoader.fetchSummary. On resume it records the delivered value
 * in result, sets label's sign bit, and re-enters fetchSummary with false and itself as the
 * continuation.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SummaryLoader owner;

    public StateContinuation(SummaryLoader summaryLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = summaryLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSummary(false, this);
    }
}

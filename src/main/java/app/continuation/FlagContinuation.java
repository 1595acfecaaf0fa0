/*
 * Holds the resume state for DateRangeLoader.fetchEntriesInRange. On resume it stores the
 * delivered value in result, sets the sign bit of label, and calls that method again with itself
 * as the continuation.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DateRangeLoader owner;

    public FlagContinuation(DateRangeLoader dateRangeLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dateRangeLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchEntriesInRange(false, null, null, this);
    }
}

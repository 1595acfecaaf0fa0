/*
 * Holds the resume state for EntryListLoader.fetchEntries. On resume it keeps the delivered value
 * in result, sets the sign bit of label, and calls fetchEntries again with itself as the
 * continuation.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EntryListLoader owner;

    public ResultContinuation(EntryListLoader entryListLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = entryListLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchEntries(0, 0, this);
    }
}

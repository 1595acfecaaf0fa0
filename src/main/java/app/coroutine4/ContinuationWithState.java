/*
 * Holds the resume state for ClearCacheWorker.clearCaches. On resume it stores the delivered value
 * in state, sets the sign bit of label, and calls clearCaches again with itself; next isn't
 * touched here.
 */
package app.coroutine4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithState extends ContinuationImpl {
    public int label;
    public ClearCacheWorker next;
    public Object state;
    public final ClearCacheWorker owner;

    public ContinuationWithState(ClearCacheWorker clearCacheWorker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clearCacheWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearCaches(this);
    }
}

/*
 * Resume state for DataOwner.collect. On resume it stores the result, sets the top bit of label,
 * and calls collect again with a null first argument and itself as the continuation.
 */
package app.flow2;

import app.continuation.Continuation;
import app.coroutines.jvm.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DataOwner owner;

    public CollectContinuation(DataOwner dataOwner, Continuation continuation) {
        super(continuation);
        this.owner = dataOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

/*
 * Holds the resumption state for GuideListFilter.emit. invokeSuspend stores the resumed result,
 * sets the label's top bit and calls emit again with a null value and this continuation.
 */
package app.guides6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final GuideListFilter owner;

    public CollectorContinuation(GuideListFilter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}

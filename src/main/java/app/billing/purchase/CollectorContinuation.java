/*
 * Holds the resume state of a suspended StepFilter.emit call; on resume it stores the result and
 * calls emit again, passing itself.
 */
package app.billing.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StepFilter owner;

    public CollectorContinuation(StepFilter filter, Continuation continuation) {
        super(continuation);
        this.owner = filter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit before re-entering, which by the coroutine convention marks
        // this frame as resumed rather than new.
        this.label = this.label | Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

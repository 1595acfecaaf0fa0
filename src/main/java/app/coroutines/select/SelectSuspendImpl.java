/*
 * Continuation frame for a suspended select run by SelectImpl: on resumption it stores the
 * incoming result, marks its label and re-enters owner.doSelect with itself as the continuation.
 */
package app.coroutines.select;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectSuspendImpl extends ContinuationImpl {
    public int label;
    public final SelectImpl owner;
    public SelectImpl select;

    /**
     * Holds the value last passed to invokeSuspend, written before doSelect is re-entered.
     */
    public Object result;

    public SelectSuspendImpl(SelectImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the select
        this.label |= Integer.MIN_VALUE;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SelectImpl.stateUpdater;
        return this.owner.doSelect(this);
    }
}

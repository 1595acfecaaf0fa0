/*
 * Resumption state for PairFilterCollector.emit: invokeSuspend saves the resumed result, sets the
 * top bit of label and re-enters emit on owner, the collector fixed at construction, with this
 * object and a null value.
 */
package app.ui5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscribeContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ PairFilterCollector owner;

    public SubscribeContinuation(PairFilterCollector pairFilterCollector, Continuation continuation) {
        super(continuation);
        this.owner = pairFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

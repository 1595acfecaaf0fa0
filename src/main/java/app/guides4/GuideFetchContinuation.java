/*
 * Keeps the result and state word of GuideSelectionCollector.emit while emit is suspended. On
 * resume it calls emit again with a null value and itself as the continuation.
 */
package app.guides4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GuideFetchContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final GuideSelectionCollector owner;

    public GuideFetchContinuation(GuideSelectionCollector guideSelectionCollector, Continuation continuation) {
        super(continuation);
        this.owner = guideSelectionCollector;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumed call by setting the top bit.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

/*
 * Resumption record for BooleanGate.emit. On resume it keeps the delivered result in value, sets
 * the flag in state, and re-enters emit with a null value and itself as the continuation.
 */
package onboarding6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation
        extends ContinuationImpl {
    public final BooleanGate owner;

    public Object value;

    public int state;

    public CollectContinuation(BooleanGate owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Marks this call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Suspension frame for GuardedCollector.emit. It keeps the resume result and the label, and on
 * resume calls emit again with a null value and itself.
 */
package app.main.nav;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RouteContinuation extends ContinuationImpl {

    /**
     * The collector whose emit is re-entered on resume.
     */
    public final GuardedCollector owner;
    public Object result;
    public int label;

    public RouteContinuation(GuardedCollector owner, Continuation completion) {

        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit marks that the suspended call is being resumed.
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}

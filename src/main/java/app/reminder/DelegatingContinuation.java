/*
 * Continuation frame for ReminderWorker.run. On resume it stores the result, sets the top bit of
 * stateBits to mark a resumption, and calls run again with itself.
 */
package app.reminder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public final ReminderWorker delegate;
    public Object result;
    public int stateBits;

    public DelegatingContinuation(ReminderWorker delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return delegate.run(this);
    }
}

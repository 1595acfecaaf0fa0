/*
 * Saves the state of UserRepository.retry between suspensions; invokeSuspend stores the resume
 * value in value and calls retry again with this object as its only argument.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for UserRepository.retry.
public final class RetryContinuation extends ContinuationImpl {
    public final UserRepository owner;
    public Object value;
    public int label;
    public UserRepository result;

    public RetryContinuation(UserRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is added; the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(this);
    }
}

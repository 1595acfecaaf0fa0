/*
 * Saves the state of UserRepository.fetch between suspensions; invokeSuspend stores the resume
 * value in value and calls fetch again with three nulls and this object.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for UserRepository.fetch.
public final class FetchContinuation extends ContinuationImpl {
    public final UserRepository owner;
    public Object value;
    public int label;
    public UserRepository result;

    public FetchContinuation(UserRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is added; the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, null, this);
    }
}

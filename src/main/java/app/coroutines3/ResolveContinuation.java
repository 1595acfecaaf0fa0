/*
 * Saves the state of UserRepository.resolve between suspensions, with state keeping a Lock across
 * the pause; invokeSuspend records the resume value in input and calls resolve again with this
 * object.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Lock;

// Continuation state for UserRepository.resolve.
public final class ResolveContinuation extends ContinuationImpl {
    public final UserRepository owner;
    public Object input;
    public int label;
    public Object result;
    public Lock state;

    public ResolveContinuation(UserRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Only the sign bit is added; the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}

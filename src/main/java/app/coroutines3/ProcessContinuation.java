/*
 * Saves the state of UserRepository.process between suspensions, with state keeping a User across
 * the pause; invokeSuspend records the resume value in input and calls process again with this
 * object.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.User;

// Continuation state for UserRepository.process.
public final class ProcessContinuation extends ContinuationImpl {
    public final UserRepository owner;
    public Object input;
    public int label;
    public Object result;
    public User state;

    public ProcessContinuation(UserRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Only the sign bit is added; the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}

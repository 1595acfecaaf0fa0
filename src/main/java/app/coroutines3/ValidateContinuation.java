/*
 * Saves the state of UserRepository.validate between suspensions; invokeSuspend records the resume
 * value in input and calls validate again with null and this object, so the saved fields supply
 * what it needs.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

// Continuation state for UserRepository.validate.
public final class ValidateContinuation extends ContinuationImpl {
    public final UserRepository owner;
    public Mutex pending;
    public Object input;
    public int label;
    public Object result;
    public Object value;

    public ValidateContinuation(UserRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // OR adds the sign bit but keeps the step number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validate(null, this);
    }
}

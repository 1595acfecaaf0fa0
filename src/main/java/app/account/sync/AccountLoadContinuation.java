/*
 * Holds the resume state for a suspending execute call on a ShouldShowPlayerTutorialInteractor.
 * Resuming stores the incoming value, sets the sign bit of state, and calls execute again with
 * this same object.
 */
package app.account.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountLoadContinuation extends ContinuationImpl {
    public int state;
    public Object value;
    public final ShouldShowPlayerTutorialInteractor interactor;

    public AccountLoadContinuation(ShouldShowPlayerTutorialInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return this.interactor.execute(this);
    }
}

/*
 * Holds the resume state for AccountRefresher.refresh. invokeSuspend forwards to s, which records
 * the resumed value, sets the sign bit of state, and re-enters refresh passing itself back.
 */
package app.account.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountRefreshContinuation extends ContinuationImpl {
    public int state;
    public AccountRefresher savedRefresher;
    public Object value;
    public final AccountRefresher owner;

    public AccountRefreshContinuation(AccountRefresher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        return s(value);
    }

    public final Object s(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}

/*
 * Holds the resume state for AccountSaver.save. invokeSuspend delegates to s, which stores the
 * incoming value, sets the sign bit of state, and calls save again with this object as the
 * continuation.
 */
package app.account.sync;

import app.mapping2.SessionMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountSaveContinuation extends ContinuationImpl {
    public int state;
    public SessionMapper mapper;
    public Object value;
    public final AccountSaver owner;

    public AccountSaveContinuation(AccountSaver owner, ContinuationImpl completion) {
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
        return this.owner.save(null, this);
    }
}

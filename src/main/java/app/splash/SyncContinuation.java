/*
 * Saved state for a suspended SplashViewModel.handleDeepLink call, with two value slots and a
 * SessionOrigin. Resuming records the result and calls handleDeepLink with null and this object.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.onboarding11.SessionOrigin;

import com.bralerio.ui.splash.SplashViewModel;

public final class SyncContinuation extends ContinuationImpl {
    public final SplashViewModel owner;
    public Object firstValue;
    public Object result;
    public Object secondValue;
    public int label;
    public SessionOrigin origin;

    public SyncContinuation(SplashViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int state = this.label;
        // Only the sign bit is added: a label of 1 becomes 0x80000001, and clearing that bit
        // returns 1.
        int flagged = state | Integer.MIN_VALUE;
        this.label = flagged;
        int noChange = SplashViewModel.$stable;
        return this.owner.handleDeepLink(null, this);
    }
}

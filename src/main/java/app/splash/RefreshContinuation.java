/*
 * Saved state for a suspended SplashViewModel.resolveStartup call. Resuming stores the result,
 * sets the sign bit of label and calls resolveStartup with this object as its only argument.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bralerio.ui.splash.SplashViewModel;

public final class RefreshContinuation extends ContinuationImpl {
    public final SplashViewModel owner;
    public SplashViewModel viewModel;
    public Object result;
    public int label;

    public RefreshContinuation(SplashViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int state = this.label;
        // For example, a label of 0 becomes Integer.MIN_VALUE.
        int flagged = state | Integer.MIN_VALUE;
        this.label = flagged;
        int noChange = SplashViewModel.$stable;
        return this.owner.resolveStartup(this);
    }
}

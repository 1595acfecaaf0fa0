/*
 * Saved state for a suspended SplashViewModel.resolveOnboarding call, with slots for a value and a
 * text. Resuming records the result and calls resolveOnboarding with null and this object.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bralerio.ui.splash.SplashViewModel;

public final class SaveContinuation extends ContinuationImpl {
    public final SplashViewModel owner;
    public Object savedValue;
    public String savedText;
    public Object result;
    public int label;

    public SaveContinuation(SplashViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int current = this.label;
        // A label of 3 becomes 0x80000003, which is negative but keeps its low bits.
        int flagged = current | Integer.MIN_VALUE;
        this.label = flagged;
        SplashViewModel target = this.owner;
        return target.resolveOnboarding(null, this);
    }
}

/*
 * Holds the saved state of a suspended SplashViewModel.resolveScreen call. When resumed, it stores
 * the result and calls resolveScreen again with itself.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bralerio.ui.splash.SplashViewModel;

public final class ConfigContinuation extends ContinuationImpl {
    public boolean flag;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public final SplashViewModel owner;
    public SplashViewModel viewModel;
    public String firstText;
    public Object result;
    public int label;

    public ConfigContinuation(SplashViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int current = this.label;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001, a negative
        // int. Every other argument passed to resolveScreen is null or false.
        int flagged = current | Integer.MIN_VALUE;
        this.label = flagged;
        SplashViewModel target = this.owner;
        return target.resolveScreen(null, null, null, null, false, this);
    }
}

/*
 * Saved state for a suspended SplashViewModel.trackNotificationOpen call, with slots for the
 * notification data and the view model. Resuming records the result and re-enters that method.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.loader.PushNotificationData;

import com.bralerio.ui.splash.SplashViewModel;

public final class FetchContinuation extends ContinuationImpl {
    public final SplashViewModel owner;
    public PushNotificationData notificationData;
    public Object result;
    public SplashViewModel viewModel;
    public int label;

    public FetchContinuation(SplashViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int current = this.label;
        // A label of 2 becomes 0x80000002; the low bits are kept, so masking off the sign bit
        // gives back 2.
        int flagged = current | Integer.MIN_VALUE;
        this.label = flagged;
        SplashViewModel target = this.owner;
        return target.trackNotificationOpen(null, this);
    }
}

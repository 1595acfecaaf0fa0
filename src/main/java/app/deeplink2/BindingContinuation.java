/*
 * Resume state for StartupScreenResolver.resolveNextScreen. Besides label and result, it keeps
 * first, second, flag and lock so that these values survive a suspension, and invokeSuspend calls
 * that method again with this object.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindingContinuation extends ContinuationImpl {
    public Object first;
    public boolean flag;
    public int label;
    public LaunchSource.DeeplinkTarget lock;
    public Object result;
    public Object second;
    public final StartupScreenResolver service;

    public BindingContinuation(StartupScreenResolver startupScreenResolver, ContinuationImpl continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        // Passes null as the first argument, so only this continuation goes along with the
        // delivered result.
        return startupScreenResolver.resolveNextScreen(null, this);
    }
}

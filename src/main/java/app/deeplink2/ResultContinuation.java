/*
 * Resume state for StartupScreenResolver.resolveLegalPopupScreen. The target and token fields keep
 * a resolver and a User across a suspension, and invokeSuspend returns the delivered result by
 * calling that method again.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.onboarding11.User;

public final class ResultContinuation extends ContinuationImpl {
    public StartupScreenResolver target;
    public int label;
    public Object result;
    public User token;
    public final StartupScreenResolver service;

    public ResultContinuation(StartupScreenResolver startupScreenResolver, ContinuationImpl continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds only the sign bit, so the stored resume index in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        return startupScreenResolver.resolveLegalPopupScreen(this);
    }
}

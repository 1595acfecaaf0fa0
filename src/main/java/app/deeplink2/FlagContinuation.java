/*
 * Resume state for StartupScreenResolver.resolveSeriesIntroScreen. The enabled, completed, flag
 * and source fields hold values that must outlive a suspension, and invokeSuspend hands the
 * delivered result back by calling that method again with itself.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean enabled;
    public boolean completed;
    public Object flag;
    public StartupScreenResolver source;
    public int label;
    public Object result;
    public final StartupScreenResolver service;

    public FlagContinuation(StartupScreenResolver startupScreenResolver, ContinuationImpl continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE makes label negative but leaves its resume index in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        return startupScreenResolver.resolveSeriesIntroScreen(this);
    }
}

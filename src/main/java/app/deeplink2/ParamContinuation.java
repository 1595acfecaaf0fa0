/*
 * Resume state for StartupScreenResolver.resolvePromoScreen that holds only label and result.
 * invokeSuspend stores the delivered value and re-enters that method with itself.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParamContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StartupScreenResolver service;

    public ParamContinuation(StartupScreenResolver startupScreenResolver, ContinuationImpl continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        // Passes null as the first argument; this continuation carries the label and result
        // instead.
        return startupScreenResolver.resolvePromoScreen(null, this);
    }
}

/*
 * Resume state for StartupScreenResolver.resolveSignUpEmailScreen: label holds the resume point,
 * result holds the delivered value, and invokeSuspend re-enters that method with this object.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArgContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StartupScreenResolver service;

    public ArgContinuation(StartupScreenResolver startupScreenResolver, ContinuationImpl continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so a label of 1 becomes 0x80000001 and the low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        return startupScreenResolver.resolveSignUpEmailScreen(this);
    }
}

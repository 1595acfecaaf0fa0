/*
 * Holds the suspended state of PaywallViewModel.loadGuideProducts in its label and saved fields.
 * invokeSuspend re-enters that method with this continuation, so the method can continue from the
 * point where it stopped.
 */
package app.guides3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object data;
    public int label;
    public final PaywallViewModel owner;
    public Object result;
    public PaywallViewModel state;

    public SuspendStateMachine(PaywallViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadGuideProducts(null, this);
    }
}

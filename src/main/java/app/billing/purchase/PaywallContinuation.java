/*
 * Resume state for PopupFlowCollector.awaitAndShow. On resume it records the result, flags the
 * label and calls awaitAndShow again with itself.
 */
package app.billing.purchase;

public final class PaywallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PopupFlowCollector stateMachine;
    public PopupFlowCollector currentStep;

    public PaywallContinuation(PopupFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.stateMachine = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume rather than a first call, following the coroutine
        // convention.
        this.label = this.label | Integer.MIN_VALUE;
        return stateMachine.awaitAndShow(this);
    }
}

package app.billing.purchase;

public final class PaywallContinuation extends rj.c_2 {
    public int label;
    public Object result;
    public final PopupFlowCollector stateMachine;
    public PopupFlowCollector currentStep;

    public PaywallContinuation(PopupFlowCollector collector, pj.a_2 continuation) {
        super(continuation);
        this.stateMachine = collector;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // The top bit is set while the low bits are kept, so label 1 becomes 0x80000001 before
        // awaitAndShow re-enters.
        this.label = this.label | Integer.MIN_VALUE;
        return stateMachine.awaitAndShow(this);
    }
}

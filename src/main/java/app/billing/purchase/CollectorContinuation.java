package app.billing.purchase;

public final class CollectorContinuation extends rj.c_2 {
    public int label;
    public Object result;
    public final StepFilter owner;

    public CollectorContinuation(StepFilter filter, pj.a_2 continuation) {
        super(continuation);
        this.owner = filter;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // Re-entry passes null as the value. The value passed to s is kept in result instead.
        return owner.a(null, this);
    }
}

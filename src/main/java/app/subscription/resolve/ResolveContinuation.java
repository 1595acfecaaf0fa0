/*
 * Resume state for SubscriptionRestorer.restore: a label, the last result, and a saved mode and id
 * strings.
 */
package app.subscription.resolve;

public final class ResolveContinuation extends rj.c_2 {
    public final SubscriptionRestorer restorer;
    public SubscriptionRestorer mode;
    public String sourceId;
    public String userId;
    public String targetId;
    public int label;
    public Object result;

    public ResolveContinuation(SubscriptionRestorer restorer, rj.c_2 completion) {
        super(completion);
        this.restorer = restorer;
    }

    /**
     * Stores the result, sets label's top bit, and re-enters restore with null arguments and this
     * continuation.
     */
    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SubscriptionRestorer.restore(this.restorer, null, null, this);
    }
}

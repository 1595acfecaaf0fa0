/*
 * Keeps the suspended state of ActualizeFeatureFlagsInteractor.actualizeFeatureFlags: the label, a
 * saved boolean flag and two saved objects in stage and value.
 */
package app.featureflags2;

public final class BooleanFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public int label;
    public Object result;
    public Object stage;
    public Object value;
    public final ActualizeFeatureFlagsInteractor owner;

    public BooleanFlowContinuation(ActualizeFeatureFlagsInteractor owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed result goes into value, not into the result field, so code reading the
        // resumed value must look there.
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.actualizeFeatureFlags(this);
        return object;
    }
}

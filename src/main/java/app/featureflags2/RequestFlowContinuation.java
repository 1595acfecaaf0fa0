/*
 * Keeps the suspended state of GetLocalFeatureFlagsInteractor.getLocalFeatureFlags: the label, the
 * resumed result and a SyncConfigMapper saved as stage.
 */
package app.featureflags2;

import app.config.SyncConfigMapper;

public final class RequestFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public SyncConfigMapper stage;
    public final GetLocalFeatureFlagsInteractor owner;

    public RequestFlowContinuation(GetLocalFeatureFlagsInteractor owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells the re-entered getLocalFeatureFlags that this is a resume,
        // not a first call.
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.getLocalFeatureFlags(this);
        return object;
    }
}

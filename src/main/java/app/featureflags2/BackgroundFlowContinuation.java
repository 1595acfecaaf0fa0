/*
 * Keeps the suspended state of GetFeatureFlagsInteractor.getFeatureFlags between calls: the resume
 * label, the resumed result and a FlowConfigMapper saved as stage.
 */
package app.featureflags2;

import app.config.FlowConfigMapper;

public final class BackgroundFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public FlowConfigMapper stage;
    public final GetFeatureFlagsInteractor owner;

    public BackgroundFlowContinuation(GetFeatureFlagsInteractor owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the label so the re-entered getFeatureFlags can tell a resume from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.getFeatureFlags(this);
        return object;
    }
}

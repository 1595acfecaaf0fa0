/*
 * Keeps the suspended state of TrackNewUserFeatureFlagsInteractor.actualizeAndTrackFlags: the
 * label, the resumed result and an interactor saved as stage.
 */
package app.featureflags2;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public TrackNewUserFeatureFlagsInteractor stage;
    public Object result;
    public final TrackNewUserFeatureFlagsInteractor owner;

    public FlowContinuation(TrackNewUserFeatureFlagsInteractor owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets the re-entered actualizeAndTrackFlags tell a resume from a
        // fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        Object object = this.owner.actualizeAndTrackFlags(this);
        return object;
    }
}

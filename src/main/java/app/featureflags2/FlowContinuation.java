package app.featureflags2;

/**
 * Keeps actualizeAndTrackFlags's suspended state between resumptions. Label records where to
 * continue.
 */
public final class FlowContinuation extends rj.c_2 {
    public int label;
    public TrackNewUserFeatureFlagsInteractor stage;
    public Object result;
    public final TrackNewUserFeatureFlagsInteractor owner;

    public FlowContinuation(TrackNewUserFeatureFlagsInteractor owner, rj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // The sign bit marks a resume, so this object is reused.
        this.label = this.label | Integer.MIN_VALUE;
        Object object = this.owner.actualizeAndTrackFlags(this);
        return object;
    }
}

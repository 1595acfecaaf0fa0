package app.featureflags2;

/**
 * Keeps trackLogicTestGroup's suspended state between resumptions. Label records where to
 * continue.
 */
public final class SecondaryFlowContinuation extends rj.c_2 {
    public int label;
    public Object result;
    public TrackLogicTestUsersInteractor stage;
    public final TrackLogicTestUsersInteractor owner;

    public SecondaryFlowContinuation(TrackLogicTestUsersInteractor owner, rj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // The sign bit marks a resume, so this object is reused.
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.trackLogicTestGroup(this);
        return object;
    }
}

/*
 * Keeps the suspended state of TrackLogicTestUsersInteractor.trackLogicTestGroup: the label, the
 * resumed result and an interactor saved as stage.
 */
package app.featureflags2;

public final class SecondaryFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public TrackLogicTestUsersInteractor stage;
    public final TrackLogicTestUsersInteractor owner;

    public SecondaryFlowContinuation(TrackLogicTestUsersInteractor owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging the label with the sign bit lets trackLogicTestGroup tell a resume from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.trackLogicTestGroup(this);
        return object;
    }
}

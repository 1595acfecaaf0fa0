package app.preferences2;

public final class SingleResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserPreferencesSync owner;

    public SingleResultContinuation(UserPreferencesSync owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public UserPreferencesSync source;

    /**
     * Stores the resumed value, sets the sign bit of label, then re-enters cleanUp with this
     * frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.cleanUp(this);
    }
}

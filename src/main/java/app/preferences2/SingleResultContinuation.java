package app.preferences2;

public final class SingleResultContinuation extends rj.c_2 {
    public final UserPreferencesSync owner;

    public SingleResultContinuation(UserPreferencesSync owner, rj.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public UserPreferencesSync source;

    /**
     * Stores the resumed value, sets the sign bit of label, then re-enters loadToken with this
     * frame.
     */
    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadToken(this);
    }
}

/*
 * Suspended-state frame for UserPreferencesSync.saveState, keeping a key, a Long count, a name, a
 * tag, a MutablePreferences value and the source object across suspensions. Resuming stores the
 * result, sets label's sign bit and calls saveState again with null and this frame.
 */
package app.preferences2;

public final class ResultCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserPreferencesSync owner;

    public ResultCollectContinuation(UserPreferencesSync owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public String key;

    public Long count;

    public String name;

    public String tag;

    public androidx.datastore.preferences.core.MutablePreferences value;

    public UserPreferencesSync source;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveState(null, this);
    }
}

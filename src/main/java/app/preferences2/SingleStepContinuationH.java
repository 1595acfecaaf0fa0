/*
 * Frame for MusicPreferencesMigration.migrateEntry, saving one MutablePreferences value and the
 * source object across a suspension. invokeSuspend records the resumed result, sets the sign bit
 * of label, and calls migrateEntry again with a null first argument and this frame.
 */
package app.preferences2;

public final class SingleStepContinuationH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MusicPreferencesMigration owner;

    public SingleStepContinuationH(MusicPreferencesMigration owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public androidx.datastore.preferences.core.MutablePreferences value;

    public MusicPreferencesMigration source;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrateEntry(null, this);
    }
}

package app.preferences2;

import java.util.Iterator;

public final class IteratorStepContinuation extends rj.c_2 {
    public final ReminderPreferencesMigration owner;

    public IteratorStepContinuation(ReminderPreferencesMigration owner, rj.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public Iterator iterator;

    public ReminderPreferencesMigration source;

    /**
     * Stores the resumed value, sets the sign bit of label, then re-enters migrateAll with this
     * frame.
     */
    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrateAll(this);
    }
}

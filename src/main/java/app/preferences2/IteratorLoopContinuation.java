package app.preferences2;

import java.util.Iterator;

public final class IteratorLoopContinuation extends rj.c_2 {
    public final ReminderPreferencesMigration owner;

    public IteratorLoopContinuation(ReminderPreferencesMigration owner, rj.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public Iterator iterator;

    public ReminderPreferencesMigration source;

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.needsMigration(this);
    }
}

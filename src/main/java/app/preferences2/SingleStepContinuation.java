package app.preferences2;

public final class SingleStepContinuation extends rj.c_2 {
    public final ReminderPreferencesMigration owner;

    public SingleStepContinuation(ReminderPreferencesMigration owner, rj.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public e2.c_2 value;

    public ReminderPreferencesMigration source;

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrateEntry(null, this);
    }
}

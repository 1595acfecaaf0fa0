package app.preferences2;

import java.util.Iterator;

public final class IteratorStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ReminderPreferencesMigration owner;

    public IteratorStepContinuation(ReminderPreferencesMigration owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public Iterator iterator;

    public ReminderPreferencesMigration source;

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

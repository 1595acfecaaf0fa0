/*
 * Keeps an int and an input for ReminderDelayCheck. Its override of s stores the argument in
 * input, sets the top bit of flags and returns shouldShowAfterDelay called with itself.
 */
package app.reminder2;

public final class ResumableCall extends rj.c_2 {
    public final ReminderDelayCheck owner;
    public int flags;
    public int savedInt;
    public Object input;

    public ResumableCall(ReminderDelayCheck reminderDelayCheck, rj.c_2 continuation) {
        super(continuation);
        owner = reminderDelayCheck;
    }

    @Override
    public final Object s(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.shouldShowAfterDelay(this);
    }
}

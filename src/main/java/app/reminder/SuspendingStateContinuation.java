/*
 * Continuation frame for ReminderNotifier.checkReminder. It holds the trigger, user, timestamp and
 * a captured value across suspensions.
 */
package app.reminder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.reminder.ReminderTrigger;

public final class SuspendingStateContinuation extends ContinuationImpl {
    public ReminderTrigger owner;
    public final ReminderNotifier outer;
    public app.onboarding11.User viewState;
    public long timestamp;
    public Object capturedValue;

    public Object input;
    public int stateBits;

    public SuspendingStateContinuation(ReminderNotifier outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // The resumed value is stored so checkReminder can read it from this frame.
        this.input = input;
        // Marks the call as a resumption so the state machine continues where it left off
        this.stateBits |= Integer.MIN_VALUE;
        // The call goes back into checkReminder with a null first argument and this frame as its
        // continuation.
        return this.outer.checkReminder(null, this);
    }
}

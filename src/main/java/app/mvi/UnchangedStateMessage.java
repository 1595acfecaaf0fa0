package app.mvi;

import kotlin.jvm.functions.Function0;

/**
 * Log message for an event that left the state unchanged. The text is built only when invoked.
 */
public final class UnchangedStateMessage extends zj.r_2 implements Function0 {
    public final StateViewModel owner;
    public final StateViewModel.Transaction state;
    public final zj.K_2 before;

    public UnchangedStateMessage(StateViewModel owner, StateViewModel.Transaction state, zj.K_2 before) {
        super(0);
        this.owner = owner;
        this.state = state;
        this.before = before;
    }

    @Override
    public final Object invoke() {
        // The event must be non-null, since toString is called on it directly.
        Event event = this.state.event;
        return (Object) ("the state did not change after the event " + event.toString() + ".\nstate: " + this.before.d);
    }
}

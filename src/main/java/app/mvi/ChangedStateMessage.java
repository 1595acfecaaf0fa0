package app.mvi;

import kotlin.jvm.functions.Function0;

/**
 * Log message showing the state before and after an event. The text is built only when invoked.
 */
public final class ChangedStateMessage extends zj.r_2 implements Function0 {
    public final StateViewModel owner;
    public final StateViewModel.Transaction state;
    public final zj.K_2 before;
    public final zj.K_2 after;

    public ChangedStateMessage(StateViewModel owner, StateViewModel.Transaction state, zj.K_2 before, zj.K_2 after) {
        super(0);
        this.owner = owner;
        this.state = state;
        this.before = before;
        this.after = after;
    }

    @Override
    public final Object invoke() {
        Event event = this.state.event;
        String eventText = event.toString();
        // The spaces after "was" line up both values under "became".
        return (Object) ("Event " + eventText + " changed state:\n" + ("was    " + this.before.d + "\nbecame " + this.after.d));
    }
}

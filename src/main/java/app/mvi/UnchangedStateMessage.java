/*
 * Builds a log message only when invoked, saying the event left the state unchanged and quoting
 * both the event and the shared state cell.
 */
package app.mvi;

import kotlin.jvm.functions.Function0;

public final class UnchangedStateMessage extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final StateViewModel owner;
    public final StateViewModel.Transaction state;
    public final kotlin.jvm.internal.Ref.ObjectRef before;

    public UnchangedStateMessage(StateViewModel owner, StateViewModel.Transaction state, kotlin.jvm.internal.Ref.ObjectRef before) {
        super(0);
        this.owner = owner;
        this.state = state;
        this.before = before;
    }

    @Override
    public final String invoke() {
        Event event = this.state.event;
        // before.element is read at invoke time, so any later write to the ref shows up in the
        // text.
        return ("the state did not change after the event " + event.toString() + ".\nstate: " + this.before.element);
    }
}

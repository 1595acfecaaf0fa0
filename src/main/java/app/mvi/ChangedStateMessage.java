/*
 * Builds a log message on demand, naming the event that ran and showing the state before and after
 * it, taken from two shared ObjectRef cells.
 */
package app.mvi;

import kotlin.jvm.functions.Function0;

public final class ChangedStateMessage extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final StateViewModel owner;
    public final StateViewModel.Transaction state;
    public final kotlin.jvm.internal.Ref.ObjectRef before;
    public final kotlin.jvm.internal.Ref.ObjectRef after;

    public ChangedStateMessage(StateViewModel owner, StateViewModel.Transaction state, kotlin.jvm.internal.Ref.ObjectRef before, kotlin.jvm.internal.Ref.ObjectRef after) {
        super(0);
        this.owner = owner;
        this.state = state;
        this.before = before;
        this.after = after;
    }

    @Override
    public final String invoke() {
        Event event = this.state.event;
        String eventText = event.toString();
        // The refs are read when invoke runs, not when this object is built, so the text shows
        // whatever before.element and after.element hold then, e.g. "Event X changed state:\nwas
        // A\nbecame B".
        return ("Event " + eventText + " changed state:\n" + ("was    " + this.before.element + "\nbecame " + this.after.element));
    }
}

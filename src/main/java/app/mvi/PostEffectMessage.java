/*
 * Produces the log line "post effect <effect> after event <event>" on demand, reading the
 * transaction's event only when invoked, so the text reflects the event held at that moment.
 */
package app.mvi;

import kotlin.jvm.functions.Function0;

public final class PostEffectMessage extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final SideEffect effect;
    public final StateViewModel.Transaction state;

    public PostEffectMessage(SideEffect effect, StateViewModel.Transaction state) {
        super(0);
        this.effect = effect;
        this.state = state;
    }

    @Override
    public final String invoke() {
        Event event = this.state.event;
        return "post effect " + this.effect + " after event " + event;
    }
}

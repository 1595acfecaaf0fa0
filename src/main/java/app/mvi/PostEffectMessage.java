package app.mvi;

import kotlin.jvm.functions.Function0;

/**
 * Log text naming the posted effect and the event that triggered it. The text is built only when
 * invoked.
 */
public final class PostEffectMessage extends zj.r_2 implements Function0 {
    public final SideEffect effect;
    public final StateViewModel.Transaction state;

    public PostEffectMessage(SideEffect effect, StateViewModel.Transaction state) {
        super(0);
        this.effect = effect;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Event event = this.state.event;
        return "post effect " + this.effect + " after event " + event;
    }
}

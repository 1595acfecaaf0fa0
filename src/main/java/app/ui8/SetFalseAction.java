package app.ui8;

import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that sets the held state to Boolean.FALSE.
 */
public final class SetFalseAction extends zj.r_2 implements Function0 {
    public final r0_2 state;

    public SetFalseAction(r0_2 state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

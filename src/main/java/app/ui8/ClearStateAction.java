package app.ui8;

import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that sets the held state to null.
 */
public final class ClearStateAction extends zj.r_2 implements Function0 {
    public final r0_2 state;

    public ClearStateAction(r0_2 state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}

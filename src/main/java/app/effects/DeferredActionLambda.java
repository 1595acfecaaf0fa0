package app.effects;

import Y.A1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zj.r_2;

public final class DeferredActionLambda extends r_2 implements Function0 {
    public final A1_2 state;

    public DeferredActionLambda(A1_2 state) {
        super(0);
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Function0) this.state.getValue()).invoke();
        return Unit.INSTANCE;
    }
}

package app.coroutine5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zj.r_2;

public final class UnitFunction extends r_2 implements Function0 {
    /**
     * Shared zero-arity instance; invoking it does nothing and returns Unit.
     */
    public static final UnitFunction instance = new UnitFunction(0);

    public UnitFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
